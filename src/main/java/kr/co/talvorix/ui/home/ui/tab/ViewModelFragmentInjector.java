/*
 * Lets the fragment component inject TabContentFragment's members; HiltViewModelFragment.inject()
 * casts its component to this type and calls it.
 */
package kr.co.talvorix.ui.home.ui.tab;

@dagger.hilt.codegen.OriginatingElement(topLevelClass = TabContentFragment.class)
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
@dagger.hilt.internal.GeneratedEntryPoint
public interface ViewModelFragmentInjector
{
    void inject(TabContentFragment base);
}
