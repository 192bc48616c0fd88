/*
 * Lets the fragment component inject HomeTabFragment2's members;
 * HiltViewModelBindingFragment.inject() casts its component to this type and calls it.
 */
package kr.co.talvorix.ui.home.ui.tab;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = HomeTabFragment2.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ViewModelBindingFragmentInjector
{
    void inject(HomeTabFragment2 base);
}
