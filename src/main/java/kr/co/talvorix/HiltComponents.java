package kr.co.talvorix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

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
 * Each holder pairs a component interface with a scope annotation and a nested builder. The
 * injector interfaces a holder implements give that component its inject methods.
 */
public final class HiltComponents {

	/**
	 * This is the view-with-fragment component, view-scoped and built through
	 * ViewWithFragmentComponentBuilder.
	 */
	@injection.Subcomponent
	@scopes.ViewScoped
	public abstract static class ApplicationComponentHolder implements
			components.ViewWithFragmentComponent,
			generated.GeneratedComponent {
		@injection.Subcomponent.Builder
		interface Builder extends builders.ViewWithFragmentComponentBuilder {
		}
	}

	/**
	 * This is the fragment-scoped component. A fragment injector left off this list gives the
	 * component no matching inject method, so that fragment cannot be injected.
	 */
	@injection.Subcomponent
	@scopes.FragmentScoped
	public abstract static class ActivityComponentHolder implements
			components.FragmentComponent,
			DefaultViewModelFactories.FragmentEntryPoint,
			ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
			generated.GeneratedComponent,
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
		@injection.Subcomponent.Builder
		interface Builder extends builders.FragmentComponentBuilder {
		}
	}

	/**
	 * This is the view component, view-scoped and built through ViewComponentBuilder.
	 */
	@injection.Subcomponent
	@scopes.ViewScoped
	public abstract static class ViewModelComponentHolder implements
			components.ViewComponent,
			generated.GeneratedComponent {
		@injection.Subcomponent.Builder
		interface Builder extends builders.ViewComponentBuilder {
		}
	}

	/**
	 * This is the view-model component, scoped to ViewModelScoped and built through
	 * ViewModelComponentBuilder.
	 */
	@injection.Subcomponent
	@scopes.ViewModelScoped
	public abstract static class FragmentComponentHolder implements
			components.ViewModelComponent,
			dagger.hilt.android.internal.lifecycle.d_2.d_3,
			generated.GeneratedComponent {
		@injection.Subcomponent.Builder
		interface Builder extends builders.ViewModelComponentBuilder {
		}
	}

	/**
	 * This is the activity-scoped component. BaseActivity casts its generated component to
	 * SchemeActivityInjector, so dropping that interface here makes the cast fail at runtime.
	 */
	@injection.Subcomponent
	@scopes.ActivityScoped
	public abstract static class SingletonComponentHolder implements
			components.ActivityComponent,
			DefaultViewModelFactories.ActivityEntryPoint,
			dagger.hilt.android.internal.lifecycle.h_2,
			FragmentComponentManager.FragmentComponentBuilderEntryPoint,
			ViewComponentManager.ViewComponentBuilderEntryPoint,
			generated.GeneratedComponent,
			SchemeActivityInjector,
			EditorComponent,
			GalleryEntryPoint,
			NewMainActivityInjector {
		@injection.Subcomponent.Builder
		interface Builder extends builders.ActivityComponentBuilder {
		}
	}

	/**
	 * This is the activity-retained component. It exposes the activity component builder entry
	 * point that ActivityComponentManager relies on.
	 */
	@injection.Subcomponent
	@scopes.ActivityRetainedScoped
	public abstract static class ServiceComponentHolder implements
			components.ActivityRetainedComponent,
			ActivityComponentManager.ActivityComponentBuilderEntryPoint,
			dagger.hilt.android.internal.managers.i_2,
			generated.GeneratedComponent {
		@injection.Subcomponent.Builder
		interface Builder extends builders.ActivityRetainedComponentBuilder {
		}
	}

	/**
	 * This is the service component, service-scoped and built through ServiceComponentBuilder.
	 */
	@injection.Subcomponent
	@scopes.ServiceScoped
	public abstract static class ViewComponentHolder implements
			components.ServiceComponent,
			generated.GeneratedComponent {
		@injection.Subcomponent.Builder
		interface Builder extends builders.ServiceComponentBuilder {
		}
	}

	/**
	 * This is the only top-level Component and the singleton root. BaseApplication casts it to
	 * MainApplicationInjector, so that interface must stay listed.
	 */
	@injection.Component
	@inject.Singleton
	public abstract static class ReceiverComponentHolder implements
			dagger.hilt.android.flags.a_2.b_2,
			dagger.hilt.android.internal.managers.h_2,
			ServiceComponentManager.ServiceComponentBuilderEntryPoint,
			rootcomponents.SingletonComponent,
			generated.GeneratedComponent,
			MainApplicationInjector {
	}

	/**
	 * These empty modules have the install-in check disabled and contribute no bindings.
	 */
	@injection.Module
	@migration.DisableInstallInCheck
	interface ApplicationEntryPoint {
	}

	@injection.Module
	@migration.DisableInstallInCheck
	interface ActivityEntryPoint {
	}

	@injection.Module
	@migration.DisableInstallInCheck
	interface ViewModelEntryPoint {
	}

	@injection.Module
	@migration.DisableInstallInCheck
	interface FragmentEntryPoint {
	}

	@injection.Module
	@migration.DisableInstallInCheck
	interface ServiceEntryPoint {
	}

	@injection.Module
	@migration.DisableInstallInCheck
	interface ViewEntryPoint {
	}

	@injection.Module
	@migration.DisableInstallInCheck
	interface ReceiverEntryPoint {
	}
}
