/*
 * Lets the fragment component inject HomeTabWebFragment's members; HiltBindingFragment.inject()
 * casts its component to this type and calls it.
 */
package kr.co.talvorix.ui.home.ui.tab;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HomeTabWebFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface BindingFragmentInjector
{
    void inject(HomeTabWebFragment base);
}
