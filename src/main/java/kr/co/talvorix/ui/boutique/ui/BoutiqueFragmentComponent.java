package kr.co.talvorix.ui.boutique.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = BoutiqueFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BoutiqueFragmentComponent {
  /**
   * Fills the fragment's members; BoutiqueBaseFragment calls this at most once per instance.
   */
  void inject(BoutiqueFragment fragment);
}
