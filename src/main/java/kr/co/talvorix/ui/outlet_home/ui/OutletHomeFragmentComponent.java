package kr.co.talvorix.ui.outlet_home.ui;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = OutletHomeFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface OutletHomeFragmentComponent {
  /**
   * Fills the fragment's members; OutletHomeHiltFragment calls this at most once per instance.
   */
  void inject(OutletHomeFragment fragment);
}
