/*
 * Builds OutletSrpViewModel from an OutletSrpRepository2 and an AuthManager. The constructor
 * stores two raw providers. Each get() resolves them in argument order, casts the results and
 * constructs a new ViewModel through newInstance.
 */
package kr.co.talvorix.ui.outlet_srp.ui;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kr.co.talvorix.common.auth.AuthManager;
import kr.co.talvorix.ui.outlet_srp.data.OutletSrpRepository2;

@dagger.internal.DaggerGenerated
@dagger.internal.QualifierMetadata
@ScopeMetadata
public final class OutletSRPViewModelFactory implements Factory<OutletSrpViewModel> {

    private Provider repositoryProvider;
    private Provider authProvider;

    public OutletSRPViewModelFactory(Provider<OutletSrpRepository2> repositoryProvider, Provider<AuthManager> authProvider) {
        this.repositoryProvider = repositoryProvider;
        this.authProvider = authProvider;
    }


    public static OutletSrpViewModel newInstance(OutletSrpRepository2 repository, AuthManager authManager) {
        return new OutletSrpViewModel(repository, authManager);
    }

    @Override
    public OutletSrpViewModel get() {
        // A provider bound to the wrong type throws ClassCastException at its cast. In that case
        // no ViewModel is constructed.
        return newInstance(
                (OutletSrpRepository2) repositoryProvider.get(),
                (AuthManager) authProvider.get()
        );
    }
}
