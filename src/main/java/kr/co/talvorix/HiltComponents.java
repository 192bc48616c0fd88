/*
 * Declares the Dagger graph behind the app's Hilt injection: one root component, seven
 * subcomponents and seven builder modules that tie each parent to its children. The root, which
 * implements SingletonComponent, installs builder modules for the activity-retained holder and the
 * service holder; the retained holder installs those for the activity holder and the view-model
 * holder; the activity holder installs those for the fragment holder and the view holder; and the
 * fragment holder installs the one for the view-with-fragment holder. Each holder carries the
 * scope of the Hilt component it implements, and the entry-point and injector interfaces it
 * implements are what component managers and base classes cast it to.
 */
package kr.co.talvorix;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.android.scopes.ActivityScoped;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.migration.DisableInstallInCheck;
import javax.inject.Singleton;

import kr.co.talvorix.common.ui.gnb.GnbHiltModule;
import kr.co.talvorix.common.ui.gnb.GnbLegacyModule;
import kr.co.talvorix.ui.all_item_list.ui.AllItemListModule;
import kr.co.talvorix.ui.boutique.ui.BoutiqueModule;
import kr.co.talvorix.ui.category_home.ui.CategoryHomeModule;
import kr.co.talvorix.ui.cpp.ui.CppModule;
import kr.co.talvorix.ui.event_exhibition_all.ui.EventExhibitionAllModule;
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetModule;
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterSheetModule;
import kr.co.talvorix.ui.home.ui.HomeTabModule;
import kr.co.talvorix.ui.home.ui.tab.TabFeatureModule;
import kr.co.talvorix.ui.home.ui.tab.TabFlagModule;
import kr.co.talvorix.ui.hot_deal.ui.HotDealFeatureModule;
import kr.co.talvorix.ui.image_editor.editor.EditorModule;
import kr.co.talvorix.ui.image_editor.editor.edit.EditorEditModule;
import kr.co.talvorix.ui.image_editor.editor.main.EditorMainModule;
import kr.co.talvorix.ui.image_editor.gallery.GalleryModule;
import kr.co.talvorix.ui.image_editor.gallery.folder.GalleryFolderModule;
import kr.co.talvorix.ui.image_editor.gallery.main.GalleryMainModule;
import kr.co.talvorix.ui.new_main.ui.NewMainModule;
import kr.co.talvorix.ui.outlet_home.ui.OutletHomeHiltModule;
import kr.co.talvorix.ui.outlet_search.ui.OutletSearchHiltModule;
import kr.co.talvorix.ui.outlet_srp.ui.OutletSRPHiltModule;
import kr.co.talvorix.ui.popup.app_main.AppMainModule;
import kr.co.talvorix.ui.ranking.ui.RankingModule;
import kr.co.talvorix.ui.search.ui.SearchFlagsModule;
import kr.co.talvorix.ui.setting.ui.SettingFlagsModule;
import kr.co.talvorix.ui.splash.ui.SplashModule;
import kr.co.talvorix.ui.srp.ui.SrpModule;
import kr.co.talvorix.ui.web_view.ui.CommonWebViewModule;
import kr.co.talvorix.ui.web_view.ui.SiteOffModule;
import kr.co.talvorix.di.ApplicationModule;
import kr.co.talvorix.di.NetworkModule;
import kr.co.talvorix.di.RecyclerViewPoolModule;
import kr.co.talvorix.ui.all_item_list.ui.AllItemListFragmentComponent;
import kr.co.talvorix.ui.boutique.ui.BoutiqueFragmentComponent;
import kr.co.talvorix.ui.category_home.ui.CategoryHomeComponent;
import kr.co.talvorix.ui.cpp.ui.CppComponent;
import kr.co.talvorix.ui.event_exhibition_all.ui.EventExhibitionAllComponent;
import kr.co.talvorix.ui.filter_bottom_sheet.ui.FilterBottomSheetComponent;
import kr.co.talvorix.ui.home.ui.HomeTabComponent;
import kr.co.talvorix.ui.home.ui.tab.BindingFragmentInjector;
import kr.co.talvorix.ui.home.ui.tab.ViewModelBindingFragmentInjector;
import kr.co.talvorix.ui.home.ui.tab.ViewModelFragmentInjector;
import kr.co.talvorix.ui.hot_deal.ui.HotDealFragmentComponent;
import kr.co.talvorix.ui.image_editor.editor.EditorComponent;
import kr.co.talvorix.ui.image_editor.editor.edit.EditorEditFragmentComponent;
import kr.co.talvorix.ui.image_editor.editor.main.EditorMainEntryPoint;
import kr.co.talvorix.ui.image_editor.gallery.GalleryEntryPoint;
import kr.co.talvorix.ui.image_editor.gallery.folder.GalleryFolderEntryPoint;
import kr.co.talvorix.ui.image_editor.gallery.main.GalleryMainFragmentInjector;
import kr.co.talvorix.ui.new_main.ui.NewMainActivityInjector;
import kr.co.talvorix.ui.outlet_home.ui.OutletHomeFragmentComponent;
import kr.co.talvorix.ui.outlet_search.ui.OutletSearchFragmentComponent;
import kr.co.talvorix.ui.outlet_srp.ui.OutletSRPFragmentComponent;
import kr.co.talvorix.ui.popup.app_main.AppMainDialogComponent;
import kr.co.talvorix.ui.popup.app_main.AppMainFragmentComponent;
import kr.co.talvorix.ui.ranking.ui.RankingFragmentComponent;
import kr.co.talvorix.ui.search.ui.SearchFragmentInjector;
import kr.co.talvorix.ui.setting.ui.SettingFragmentInjector;
import kr.co.talvorix.ui.sort_bottom_sheet.SortBottomSheetInjector;
import kr.co.talvorix.ui.splash.ui.SplashFragmentInjector;
import kr.co.talvorix.ui.srp.ui.SrpFragmentInjector;
import kr.co.talvorix.ui.web_view.ui.CommonWebViewInjector;
import kr.co.talvorix.ui.web_view.ui.LoginWebViewInjector;
import kr.co.talvorix.ui.web_view.ui.SiteOffFragmentInjector;

/**
 * Has no members of its own; it only groups the component, subcomponent and module types Dagger
 * reads.
 */
public final class HiltComponents {

	/**
	 * View-with-fragment component, a leaf with no modules, built through the builder
	 * ApplicationEntryPoint binds inside ActivityComponentHolder, so the views it injects see
	 * fragment, activity, retained and singleton bindings.
	 */
	@Subcomponent
	@ViewScoped
	public abstract static class ApplicationComponentHolder implements
			ViewWithFragmentComponent,
			GeneratedComponent {
		/**
		 * Dagger implements this builder; extending ViewWithFragmentComponentBuilder lets Hilt's
		 * view component manager create it through the Hilt type.
		 */
		@Subcomponent.Builder
		interface Builder extends ViewWithFragmentComponentBuilder {
		}
	}

	/**
	 * Fragment component, reached through the builder bound in ActivityEntryPoint within the
	 * activity holder. Installing ApplicationEntryPoint makes the view-with-fragment holder its
	 * child, and RecyclerViewPoolModule adds its bindings at fragment level. Each feature
	 * interface it implements adds inject or accessor methods that Dagger must satisfy from
	 * bindings visible here, and code that casts this component to one of them gets a
	 * ClassCastException if that interface is dropped from the list.
	 */
	@Subcomponent(modules = {ApplicationEntryPoint.class, RecyclerViewPoolModule.class})
	@FragmentScoped
	public abstract static class ActivityComponentHolder implements
			FragmentComponent,
			DefaultViewModelFactories.FragmentEntryPoint,
			ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
			GeneratedComponent,
			AllItemListFragmentComponent,
			BoutiqueFragmentComponent,
			CategoryHomeComponent,
			CppComponent,
			EventExhibitionAllComponent,
			FilterBottomSheetComponent,
			HomeTabComponent,
			ViewModelFragmentInjector,
			ViewModelBindingFragmentInjector,
			BindingFragmentInjector,
			HotDealFragmentComponent,
			EditorEditFragmentComponent,
			EditorMainEntryPoint,
			GalleryFolderEntryPoint,
			GalleryMainFragmentInjector,
			OutletHomeFragmentComponent,
			OutletSearchFragmentComponent,
			OutletSRPFragmentComponent,
			AppMainFragmentComponent,
			AppMainDialogComponent,
			RankingFragmentComponent,
			SearchFragmentInjector,
			SettingFragmentInjector,
			SortBottomSheetInjector,
			SplashFragmentInjector,
			SrpFragmentInjector,
			CommonWebViewInjector,
			LoginWebViewInjector,
			SiteOffFragmentInjector {
		// Dagger-generated builder exposed as FragmentComponentBuilder, the type
		// FragmentComponentManager asks for.
		@Subcomponent.Builder
		interface Builder extends FragmentComponentBuilder {
		}
	}

	/**
	 * View component for views not inside a fragment: a leaf built through ViewModelEntryPoint in
	 * the activity holder, so it sees activity-level bindings but none from the fragment holder.
	 */
	@Subcomponent
	@ViewScoped
	public abstract static class ViewModelComponentHolder implements
			ViewComponent,
			GeneratedComponent {
		/**
		 * Dagger-generated builder exposed as ViewComponentBuilder for ViewComponentManager.
		 */
		@Subcomponent.Builder
		interface Builder extends ViewComponentBuilder {
		}
	}

	/**
	 * ViewModel component, a child of the activity-retained holder through FragmentEntryPoint. The
	 * view-model factory module and the feature binding modules supply what view models need;
	 * since its parent is the retained holder, it also sees the flag modules installed there and
	 * singleton bindings, but nothing from the activity or fragment holders. Implementing
	 * ViewModelFactoriesEntryPoint lets HiltViewModelFactory read the view-model bindings from it,
	 * and RecyclerViewPoolModule appears here as well as in the fragment holder, which sits on a
	 * separate branch.
	 */
	@Subcomponent(modules = {
			HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
			RecyclerViewPoolModule.class,
			GnbHiltModule.GnbEntryPoint.class,
			GnbLegacyModule.GnbLegacyEntryPoint.class,
			AllItemListModule.AllItemListBindingModule.class,
			BoutiqueModule.BoutiqueBindingModule.class,
			CategoryHomeModule.BindingsModule.class,
			CppModule.BindingsModule.class,
			EventExhibitionAllModule.BindingsModule.class,
			FilterBottomSheetModule.BindingModule.class,
			FilterSheetModule.BindingModule.class,
			HomeTabModule.BindingModule.class,
			TabFeatureModule.TabBindings.class,
			TabFlagModule.FlagBindings.class,
			HotDealFeatureModule.HotDealBindingModule.class,
			EditorModule.EditorBindingModule.class,
			EditorEditModule.EditorEditBindingModule.class,
			EditorMainModule.EditorMainBindingModule.class,
			GalleryModule.GalleryBindingModule.class,
			GalleryFolderModule.GalleryFolderBindingModule.class,
			GalleryMainModule.BindingModule.class,
			NewMainModule.BindingModule.class,
			OutletHomeHiltModule.FlagBindsModule.class,
			OutletSearchHiltModule.FlagBindsModule.class,
			OutletSRPHiltModule.FlagBindsModule.class,
			AppMainModule.AppMainBindingModule.class,
			RankingModule.RankingBindingModule.class,
			SearchFlagsModule.SearchFlagBindings.class,
			SettingFlagsModule.SettingFlagBindings.class,
			SplashModule.SplashBindings.class,
			SrpModule.SrpBindings.class,
			CommonWebViewModule.CommonWebViewBindings.class,
			SiteOffModule.SiteOffBindings.class})
	@ViewModelScoped
	public abstract static class FragmentComponentHolder implements
			ViewModelComponent,
			HiltViewModelFactory.ViewModelFactoriesEntryPoint,
			GeneratedComponent {
		// Dagger-generated builder exposed as ViewModelComponentBuilder, reached by the factory
		// through the activity holder.
		@Subcomponent.Builder
		interface Builder extends ViewModelComponentBuilder {
		}
	}

	/**
	 * Activity component, created per activity through the builder bound in ReceiverEntryPoint. It
	 * installs ActivityEntryPoint and ViewModelEntryPoint, so the fragment holder and the view
	 * holder are its children, and implements their builder entry points so the Hilt managers can
	 * fetch those builders. SchemeActivityInjector listed here is what BaseActivity.injectActivity
	 * casts to; the other feature interfaces add members Dagger satisfies at this level.
	 */
	@Subcomponent(modules = {
			ActivityEntryPoint.class,
			ViewModelEntryPoint.class,
			HiltWrapper_ActivityModule.class,
			HiltWrapper_DefaultViewModelFactories_ActivityModule.class})
	@ActivityScoped
	public abstract static class SingletonComponentHolder implements
			ActivityComponent,
			DefaultViewModelFactories.ActivityEntryPoint,
			HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
			FragmentComponentManager.FragmentComponentBuilderEntryPoint,
			ViewComponentManager.ViewComponentBuilderEntryPoint,
			GeneratedComponent,
			SchemeActivityInjector,
			EditorComponent,
			GalleryEntryPoint,
			NewMainActivityInjector {
		// Dagger-generated builder exposed as ActivityComponentBuilder for
		// ActivityComponentManager.
		@Subcomponent.Builder
		interface Builder extends ActivityComponentBuilder {
		}
	}

	/**
	 * Activity-retained component, child of the root through ServiceEntryPoint. Besides the
	 * lifecycle and SavedStateHandle modules it installs the feature flag modules, so a flag bound
	 * here is shared by the activity and view-model holders below it. ReceiverEntryPoint and
	 * FragmentEntryPoint make those two holders its children, and implementing
	 * ActivityComponentBuilderEntryPoint lets ActivityComponentManager get the activity builder
	 * from it.
	 */
	@Subcomponent(modules = {
			ReceiverEntryPoint.class,
			FragmentEntryPoint.class,
			HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
			HiltWrapper_SavedStateHandleModule.class,
			GnbHiltModule.GnbFeatureToggle.class,
			GnbLegacyModule.GnbLegacyFeatureToggle.class,
			AllItemListModule.AllItemListFlagModule.class,
			BoutiqueModule.BoutiqueFlagModule.class,
			CategoryHomeModule.FeatureFlagsModule.class,
			CppModule.FeatureFlagsModule.class,
			EventExhibitionAllModule.FeatureFlagsModule.class,
			FilterBottomSheetModule.FlagProvider.class,
			FilterSheetModule.FlagProvider.class,
			HomeTabModule.FlagProvider.class,
			TabFeatureModule.FeatureFlag.class,
			TabFlagModule.FlagEnabled.class,
			HotDealFeatureModule.HotDealFeatureFlags.class,
			EditorModule.EditorFeatureFlags.class,
			EditorEditModule.EditorEditFeatureFlags.class,
			EditorMainModule.EditorMainFeatureFlags.class,
			GalleryModule.GalleryFeatureFlags.class,
			GalleryFolderModule.GalleryFolderFeatureFlags.class,
			GalleryMainModule.EnabledFlagModule.class,
			NewMainModule.EnabledFlagModule.class,
			OutletHomeHiltModule.FlagProvidesModule.class,
			OutletSearchHiltModule.FlagProvidesModule.class,
			OutletSRPHiltModule.FlagProvidesModule.class,
			AppMainModule.AppMainFlagModule.class,
			RankingModule.RankingFlagModule.class,
			SearchFlagsModule.SearchFlagProvider.class,
			SettingFlagsModule.SettingFlagProvider.class,
			SplashModule.SplashFlags.class,
			SrpModule.SrpFlags.class,
			CommonWebViewModule.CommonWebViewFlags.class,
			SiteOffModule.SiteOffFlags.class})
	@ActivityRetainedScoped
	public abstract static class ServiceComponentHolder implements
			ActivityRetainedComponent,
			ActivityComponentManager.ActivityComponentBuilderEntryPoint,
			HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
			GeneratedComponent {
		// Dagger-generated builder exposed as ActivityRetainedComponentBuilder, which the root
		// hands out through its builder entry point.
		@Subcomponent.Builder
		interface Builder extends ActivityRetainedComponentBuilder {
		}
	}

	/**
	 * Service component, a leaf directly under the root through ViewEntryPoint, so services see
	 * only singleton-level bindings.
	 */
	@Subcomponent
	@ServiceScoped
	public abstract static class ViewComponentHolder implements
			ServiceComponent,
			GeneratedComponent {
		/**
		 * Dagger-generated builder exposed as ServiceComponentBuilder for ServiceComponentManager.
		 */
		@Subcomponent.Builder
		interface Builder extends ServiceComponentBuilder {
		}
	}

	/**
	 * This is the only top-level Component and the singleton root; Dagger generates
	 * DaggerHiltComponents_ReceiverComponentHolder from it, which BaseApplication builds.
	 * BaseApplication casts it to MainApplicationInjector, so that interface must stay listed.
	 */
	@Component(modules = {
			ApplicationContextModule.class,
			ServiceEntryPoint.class,
			ViewEntryPoint.class,
			HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
			NetworkModule.class,
			ApplicationModule.class})
	@Singleton
	public abstract static class ReceiverComponentHolder implements
			FragmentGetContextFix.FragmentGetContextFixEntryPoint,
			HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
			ServiceComponentManager.ServiceComponentBuilderEntryPoint,
			SingletonComponent,
			GeneratedComponent,
			MainApplicationInjector {
	}

	/**
	 * Each builder module declares one subcomponent and binds its builder to the Hilt builder type
	 * that the component managers look up. ReceiverEntryPoint serves the activity holder, as the
	 * root needs no builder module.
	 */
	@Module(subcomponents = ApplicationComponentHolder.class)
	@DisableInstallInCheck
	interface ApplicationEntryPoint {
		/**
		 * Installed in ActivityComponentHolder, so its ViewWithFragmentComponentBuilderEntryPoint
		 * returns a builder for ApplicationComponentHolder.
		 */
		@Binds
		ViewWithFragmentComponentBuilder bind(ApplicationComponentHolder.Builder builder);
	}

	@Module(subcomponents = ActivityComponentHolder.class)
	@DisableInstallInCheck
	interface ActivityEntryPoint {
		/**
		 * Installed in SingletonComponentHolder, whose FragmentComponentBuilderEntryPoint then
		 * yields a builder for ActivityComponentHolder.
		 */
		@Binds
		FragmentComponentBuilder bind(ActivityComponentHolder.Builder builder);
	}

	@Module(subcomponents = ViewModelComponentHolder.class)
	@DisableInstallInCheck
	interface ViewModelEntryPoint {
		/**
		 * Also installed in SingletonComponentHolder, backing its ViewComponentBuilderEntryPoint
		 * with a builder for ViewModelComponentHolder.
		 */
		@Binds
		ViewComponentBuilder bind(ViewModelComponentHolder.Builder builder);
	}

	@Module(subcomponents = FragmentComponentHolder.class)
	@DisableInstallInCheck
	interface FragmentEntryPoint {
		/**
		 * Installed in ServiceComponentHolder; the activity holder below it inherits this binding,
		 * which the view-model creator entry point it implements relies on.
		 */
		@Binds
		ViewModelComponentBuilder bind(FragmentComponentHolder.Builder builder);
	}

	@Module(subcomponents = ServiceComponentHolder.class)
	@DisableInstallInCheck
	interface ServiceEntryPoint {
		/**
		 * Installed in the root, which returns this builder through its
		 * ActivityRetainedComponentBuilderEntryPoint.
		 */
		@Binds
		ActivityRetainedComponentBuilder bind(ServiceComponentHolder.Builder builder);
	}

	@Module(subcomponents = ViewComponentHolder.class)
	@DisableInstallInCheck
	interface ViewEntryPoint {
		/**
		 * Installed in the root, backing its ServiceComponentBuilderEntryPoint with a builder for
		 * ViewComponentHolder.
		 */
		@Binds
		ServiceComponentBuilder bind(ViewComponentHolder.Builder builder);
	}

	@Module(subcomponents = SingletonComponentHolder.class)
	@DisableInstallInCheck
	interface ReceiverEntryPoint {
		/**
		 * Installed in ServiceComponentHolder, whose ActivityComponentBuilderEntryPoint then
		 * yields a builder for SingletonComponentHolder.
		 */
		@Binds
		ActivityComponentBuilder bind(SingletonComponentHolder.Builder builder);
	}
}
