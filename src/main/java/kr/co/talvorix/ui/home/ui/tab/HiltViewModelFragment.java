package kr.co.talvorix.ui.home.ui.tab;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import kr.co.talvorix.arklibrary.arch.ArkComposeFragment;

/**
 * Base for TabContentFragment. Injection runs in onAttach, and every context or inflater handed out
 * is wrapped so Hilt can reach this fragment's component.
 */
public abstract class HiltViewModelFragment<VM extends ViewModel, B extends ViewDataBinding>
        extends ArkComposeFragment<VM, B> implements dagger.hilt.internal.GeneratedComponentManagerHolder
{
     // Holds a reference to the ContextWrapper without synchronization
     private ContextWrapper contextWrapper;
     // Whether the getContext() fix of FragmentGetContextFix is disabled
     private boolean disableGetContextFix;
     // Lazily created component manager
     private volatile FragmentComponentManager componentManager;
     // Used to ensure that componentManager is only created once.
     private final Object componentLock = new Object();
     // Used to ensure that injection only happens once.
     private boolean injected = false;

     @Override
     public void onAttach(Context context)
     {
         super.onAttach(context);

         initContext();

         inject();
     }

     @Override
     public void onAttach(Activity activity)
     {
         super.onAttach(activity);

         // Passes on the first attach, when no wrapper exists yet. A later attach must bring the
         // same activity, because the wrapper is never rebuilt.
         dagger.hilt.internal.Preconditions.checkState(
             contextWrapper == null
                 || FragmentComponentManager.findActivity(contextWrapper) == activity,
             "onAttach called multiple times with different Context! "
                 + "Hilt Fragments should not be retained.");

         initContext();

         inject();
     }

     private void initContext()
     {
         // Only the first call builds the wrapper and reads the flag. Later attaches reuse both.
         if (contextWrapper == null)
         {
             contextWrapper =
                 FragmentComponentManager.createContextWrapper(super.getContext(), this);
             disableGetContextFix =
                 FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
         }
     }

     @Override
     public final Object generatedComponent()
     {
         return componentManager().generatedComponent();
     }

     protected FragmentComponentManager createComponentManager()
     {
         return new FragmentComponentManager(this);
     }

     public final FragmentComponentManager componentManager()
     {
         if (componentManager == null)
         {
             // Double-checked locking. The field is volatile, so a thread that skips the lock
             // still sees a fully built manager.
             synchronized (componentLock)
             {
                 if (componentManager == null)
                 {
                     componentManager = createComponentManager();
                 }
             }
         }
         return componentManager;
     }

     protected void inject()
     {
         if (!injected)
         {
             // Set before injecting so the second onAttach overload does nothing. The cast means
             // only a TabContentFragment can be injected here.
             injected = true;
             ((ViewModelFragmentInjector) generatedComponent())
                 .inject((TabContentFragment) dagger.hilt.internal.UnsafeCasts.unsafeCast(this));
         }
     }

     @Override
     public Context getContext()
     {
         // While detached this returns null unless the fix is disabled. In that case the wrapper
         // from the earlier attach is still returned.
         if (super.getContext() == null && !disableGetContextFix)
         {
             return null;
         }
         initContext();
         return contextWrapper;
     }

     @Override
     public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
     {
         // Hilt ViewModels resolve through this factory. Others fall back to the default one.
         return DefaultViewModelFactories.getFragmentFactory(
             this,
             super.getDefaultViewModelProviderFactory());
     }

     @Override
     public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
     {
         LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
         // Views inflated from this inflater see the Hilt-wrapped context.
         return inflater.cloneInContext(
             FragmentComponentManager.createContextWrapper(inflater, this));
     }
}
