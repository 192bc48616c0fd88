/*
 * Fragment-component entry point that the base fragment calls once to inject the fields of
 * EventExhibitionAllFragment.
 */
package kr.co.talvorix.ui.event_exhibition_all.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = EventExhibitionAllFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface EventExhibitionAllComponent {
  void inject(EventExhibitionAllFragment fragment);
}
