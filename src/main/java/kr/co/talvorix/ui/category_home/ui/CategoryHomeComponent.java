/*
 * Fragment-component entry point that the base fragment casts to and calls once to inject
 * CategoryHomeFragment.
 */
package kr.co.talvorix.ui.category_home.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = CategoryHomeFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface CategoryHomeComponent {
  void inject(CategoryHomeFragment fragment);
}
