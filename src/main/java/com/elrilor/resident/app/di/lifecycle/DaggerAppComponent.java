/*
 * Builds the application's object graph once and keeps it in public fields. The constructor stores
 * two modules and calls initialize, which creates providers in dependency order, each taking the
 * providers created before it. Providers wrapped in DoubleCheck or SingleCheck cache their first
 * instance for the life of this component; factories stored bare give no caching here. Network
 * access forms a chain: a base S3 client feeds the unauthenticated OkHttp and Retrofit instances,
 * which feed the authenticated ones. A DelegateFactory breaks the cycle between the session
 * repository and the token handling that the authenticated client needs. Screen view model
 * factories end up in InstanceFactory fields, and storageCartViewModel returns one of them.
 */
package com.elrilor.resident.app.di.lifecycle;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import com.elrilor.resident.app.data.FetchFileProvider;
import com.elrilor.resident.app.data.FetchFileProvider_Factory;
import com.elrilor.resident.app.di.provider.AppModule;
import com.elrilor.resident.app.di.provider.AppModule_NotificationManagerFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideAccountDaoFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideContentResolverFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideDatabaseFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideGeneralDateFormatFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideGeneralDatePatternFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideGlobalContextFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideInstallTimeFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideJsonAdapterFactoryFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideMapLauncherFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvidePackageHistoryDateFormatFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvidePackageHistoryDatePatternFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvidePackagesDaoFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvidePreferencesDataStoreFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvidePrimaryLocaleFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideSameYearDateFormatFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideSameYearDatePatternFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideServerDateFormatFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideServerWarehouseDateFormatFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideSupportMessengerFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideTelnyxClientFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideUserDaoFactory;
import com.elrilor.resident.app.di.provider.AppModule_ProvideWindowTimeFormatFactory;
import com.elrilor.resident.app.ui.BottomNavigationViewModel_Factory;
import com.elrilor.resident.app.ui.BottomNavigationViewModel_Factory_Impl;
import com.elrilor.resident.app.ui.GlobalNavigationViewModel_Factory;
import com.elrilor.resident.app.ui.GlobalNavigationViewModel_Factory_Impl;
import com.elrilor.resident.auth.data.SessionDao;
import com.elrilor.resident.auth.data.jsonadapter.SessionDataAdapter_Factory;
import com.elrilor.resident.auth.domain.AuthenticateApiRequestUseCase_Factory;
import com.elrilor.resident.auth.domain.ForcePasswordResetUseCase_Factory;
import com.elrilor.resident.auth.domain.ForgotPasswordUseCase_Factory;
import com.elrilor.resident.auth.domain.GetLoginStateUseCase_Factory;
import com.elrilor.resident.auth.domain.LoginUseCase_Factory;
import com.elrilor.resident.auth.domain.LogoutUseCase_Factory;
import com.elrilor.resident.auth.domain.RefreshNetworkAuthenticationUseCase_Factory;
import com.elrilor.resident.auth.domain.RegistrationUseCase_Factory;
import com.elrilor.resident.auth.domain.ResetPasswordUseCase_Factory;
import com.elrilor.resident.auth.domain.SessionRepo;
import com.elrilor.resident.auth.domain.SessionRepo_Factory;
import com.elrilor.resident.auth.ui.AddressSetupViewModel_Factory;
import com.elrilor.resident.auth.ui.AddressSetupViewModel_Factory_Impl;
import com.elrilor.resident.auth.ui.ForcePasswordResetViewModel_Factory;
import com.elrilor.resident.auth.ui.ForcePasswordResetViewModel_Factory_Impl;
import com.elrilor.resident.auth.ui.ForgotPasswordViewModel_Factory;
import com.elrilor.resident.auth.ui.ForgotPasswordViewModel_Factory_Impl;
import com.elrilor.resident.auth.ui.LoginViewModel_Factory;
import com.elrilor.resident.auth.ui.LoginViewModel_Factory_Impl;
import com.elrilor.resident.auth.ui.RegistrationViewModel_Factory;
import com.elrilor.resident.auth.ui.RegistrationViewModel_Factory_Impl;
import com.elrilor.resident.auth.ui.ResetPasswordViewModel_Factory;
import com.elrilor.resident.auth.ui.ResetPasswordViewModel_Factory_Impl;
import com.elrilor.resident.auth.ui.VerificationViewModel_Factory;
import com.elrilor.resident.auth.ui.VerificationViewModel_Factory_Impl;
import com.elrilor.resident.autoscheduling.domain.AutoSchedulingReminderUseCase_Factory;
import com.elrilor.resident.autoscheduling.domain.GetAutoScheduleUpdateNeededUseCase_Factory;
import com.elrilor.resident.autoscheduling.domain.GetAutoSchedulingOptionsUseCase_Factory;
import com.elrilor.resident.autoscheduling.domain.SetAutoSchedulingUseCase_Factory;
import com.elrilor.resident.autoscheduling.ui.AutoScheduleUpdateNeededViewModel_Factory;
import com.elrilor.resident.autoscheduling.ui.AutoScheduleUpdateNeededViewModel_Factory_Impl;
import com.elrilor.resident.autoscheduling.ui.AutoSchedulingViewModel_Factory;
import com.elrilor.resident.autoscheduling.ui.AutoSchedulingViewModel_Factory_Impl;
import com.elrilor.resident.banner.data.BannersRepo;
import com.elrilor.resident.banner.data.BannersRepo_Factory;
import com.elrilor.resident.banner.data.mapper.BannersMapperImpl_Factory;
import com.elrilor.resident.banner.data.models.BannersUserFeatureFlagDto;
import com.elrilor.resident.banner.domain.GetBannersUseCase_Factory;
import com.elrilor.resident.core.data.AuthProviderInterceptor;
import com.elrilor.resident.core.data.AuthProviderInterceptor_Factory;
import com.elrilor.resident.core.data.PrefManager;
import com.elrilor.resident.core.data.PrefManager_Factory;
import com.elrilor.resident.core.data.RefreshTokenAuthenticator;
import com.elrilor.resident.core.data.RefreshTokenAuthenticator_Factory;
import com.elrilor.resident.core.data.ResidentDb;
import com.elrilor.resident.core.data.S3Api;
import com.elrilor.resident.core.data.UnauthenticatedApi;
import com.elrilor.resident.core.data.UserDataDao;
import com.elrilor.resident.core.data.jsonadapters.ServerDateTimeAdapter_Factory;
import com.elrilor.resident.core.di.AuthenticatedNetworkModule_ProvideAuthenticatedApiFactory;
import com.elrilor.resident.core.di.AuthenticatedNetworkModule_ProvideOkHttpClientFactory;
import com.elrilor.resident.core.di.AuthenticatedNetworkModule_ProvideRetrofitFactory;
import com.elrilor.resident.core.di.BaseNetworkModule_ProvideRetrofitFactory;
import com.elrilor.resident.core.di.BaseNetworkModule_ProvideS3ApiFactory;
import com.elrilor.resident.core.di.BaseNetworkModule_ProvideS3ClientFactory;
import com.elrilor.resident.core.di.DispatcherModule;
import com.elrilor.resident.core.di.DispatcherModule_ProvidesDefaultDispatcherFactory;
import com.elrilor.resident.core.di.DispatcherModule_ProvidesIoDispatcherFactory;
import com.elrilor.resident.core.di.DispatcherModule_ProvidesMainDispatcherFactory;
import com.elrilor.resident.core.di.GlobalContextServicesModule;
import com.elrilor.resident.core.di.GlobalContextServicesModule_ProvideActivityManagerFactory;
import com.elrilor.resident.core.di.TimberModule;
import com.elrilor.resident.core.di.UnauthenticatedNetworkModule_ProvideOkHttpClientFactory;
import com.elrilor.resident.core.di.UnauthenticatedNetworkModule_ProvideRetrofitFactory;
import com.elrilor.resident.core.di.UnauthenticatedNetworkModule_ProvideUnauthenticatedApiFactory;
import com.elrilor.resident.core.domain.AcceptLeaveAtDoorWaiverUseCase_Factory;
import com.elrilor.resident.core.domain.GetDeliveryPreferenceUseCase_Factory;
import com.elrilor.resident.core.domain.GetLeaveAtDoorWaiverUserCase_Factory;
import com.elrilor.resident.core.domain.RaldatroUtils;
import com.elrilor.resident.core.domain.RaldatroUtils_Factory;
import com.elrilor.resident.core.domain.UpdateResidentialUserUseCase_Factory;
import com.elrilor.resident.core.domain.UpdateUserDeliveryPreferenceUseCase_Factory;
import com.elrilor.resident.core.domain.UpdateUserProfileDataUseCase_Factory;
import com.elrilor.resident.core.domain.UpdateUserProfileImageUseCase_Factory;
import com.elrilor.resident.core.domain.UserDataRepo;
import com.elrilor.resident.core.domain.UserDataRepo_Factory;
import com.elrilor.resident.core.domain.UserDataUseCase_Factory;
import com.elrilor.resident.core.mappers.ResidentialUserMapper;
import com.elrilor.resident.core.mappers.ResidentialUserMapper_Factory;
import com.elrilor.resident.core.mappers.UserDataMapperImpl;
import com.elrilor.resident.core.mappers.UserDataMapperImpl_Factory;
import com.elrilor.resident.core.mappers.UserSettingsMapper;
import com.elrilor.resident.core.mappers.UserSettingsMapper_Factory;
import com.elrilor.resident.core.ui.DateDisplayStringResourceTransformer_Factory;
import com.elrilor.resident.core.ui.DefaultNavigationStream_Factory;
import com.elrilor.resident.core.ui.FormValidator_Factory;
import com.elrilor.resident.core.utils.ExternalLinkNavigatorImpl;
import com.elrilor.resident.core.utils.ExternalLinkNavigatorImpl_Factory;
import com.elrilor.resident.core.utils.time.TimeUtils;
import com.elrilor.resident.core.utils.time.TimeUtils_Factory;
import com.elrilor.resident.csat.domain.CsatRepo;
import com.elrilor.resident.csat.domain.CsatRepo_Factory;
import com.elrilor.resident.csat.domain.GetCsatReasonCodesUseCase_Factory;
import com.elrilor.resident.csat.domain.GetCsatReasonSubmissionsUseCase_Factory;
import com.elrilor.resident.csat.domain.GetCsatUseCase_Factory;
import com.elrilor.resident.csat.domain.SubmitCsatUseCase_Factory;
import com.elrilor.resident.csat.ui.ResidentCsatDetailViewModel_Factory;
import com.elrilor.resident.csat.ui.ResidentCsatDetailViewModel_Factory_Impl;
import com.elrilor.resident.csat.ui.ResidentCsatPromoViewModel_Factory;
import com.elrilor.resident.csat.ui.ResidentCsatPromoViewModel_Factory_Impl;
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo;
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo_Factory;
import com.elrilor.resident.intro.ui.IntroViewModel_Factory;
import com.elrilor.resident.intro.ui.IntroViewModel_Factory_Impl;
import com.elrilor.resident.packages.data.PackagesDao;
import com.elrilor.resident.packages.domain.DeliveryReceiptsRepo;
import com.elrilor.resident.packages.domain.DeliveryReceiptsRepo_Factory;
import com.elrilor.resident.packages.domain.GetPackageGroupsUseCase_Factory;
import com.elrilor.resident.packages.domain.GetPackageUseCase_Factory;
import com.elrilor.resident.packages.domain.PackageDetailsUseCase_Factory;
import com.elrilor.resident.packages.domain.PackagesRepo;
import com.elrilor.resident.packages.domain.PackagesRepo_Factory;
import com.elrilor.resident.packages.domain.RefreshPackagesUseCase_Factory;
import com.elrilor.resident.packages.ui.PackageDetailsToViewStateTransformer_Factory;
import com.elrilor.resident.packages.ui.PackageGroupToStatusVisualizerViewStateTransformer_Factory;
import com.elrilor.resident.packages.ui.PackageGroupToViewStateTransformer_Factory;
import com.elrilor.resident.packages.ui.PackageHistoryViewModel_Factory;
import com.elrilor.resident.packages.ui.PackageHistoryViewModel_Factory_Impl;
import com.elrilor.resident.packages.ui.PackagesOverviewViewModel_Factory;
import com.elrilor.resident.packages.ui.PackagesOverviewViewModel_Factory_Impl;
import com.elrilor.resident.profile.ui.PasswordChangeViewModel_Factory;
import com.elrilor.resident.profile.ui.PasswordChangeViewModel_Factory_Impl;
import com.elrilor.resident.profile.ui.ProfileEditViewModel_Factory;
import com.elrilor.resident.profile.ui.ProfileEditViewModel_Factory_Impl;
import com.elrilor.resident.profile.ui.ProfileViewModel_Factory;
import com.elrilor.resident.profile.ui.ProfileViewModel_Factory_Impl;
import com.elrilor.resident.returns.data.ReturnsUserFeatureFlagDto;
import com.elrilor.resident.returns.domain.ReturnsUseCase_Factory;
import com.elrilor.resident.returns.mappers.ReturnsMapper_Factory;
import com.elrilor.resident.reviews.domain.GoogleReviewInteractionUseCase_Factory;
import com.elrilor.resident.reviews.domain.GoogleReviewRepo;
import com.elrilor.resident.reviews.domain.GoogleReviewRepo_Factory;
import com.elrilor.resident.reviews.domain.GoogleReviewStateUseCase_Factory;
import com.elrilor.resident.reviews.domain.PlayStoreReviewRepo;
import com.elrilor.resident.reviews.domain.PlayStoreReviewRepo_Factory;
import com.elrilor.resident.reviews.domain.PlayStoreReviewStatusUseCase_Factory;
import com.elrilor.resident.reviews.ui.ReviewPromoViewModel_Factory;
import com.elrilor.resident.reviews.ui.ReviewPromoViewModel_Factory_Impl;
import com.elrilor.resident.scheduling.data.ScheduleOversizeFeatureFlagDto;
import com.elrilor.resident.scheduling.domain.AfterSchedulingUseCase_Factory;
import com.elrilor.resident.scheduling.domain.CancelPackageUseCase_Factory;
import com.elrilor.resident.scheduling.domain.GetDeliveryOptionsUseCase_Factory;
import com.elrilor.resident.scheduling.domain.OversizeTutorialUseCase_Factory;
import com.elrilor.resident.scheduling.domain.ScheduleOversizeFeatureUseCase_Factory;
import com.elrilor.resident.scheduling.domain.ScheduleOversizeFlagMapper_Factory;
import com.elrilor.resident.scheduling.domain.SchedulePackageUseCase_Factory;
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewModel_Factory;
import com.elrilor.resident.scheduling.ui.DeliverySchedulingViewModel_Factory_Impl;
import com.elrilor.resident.scheduling.ui.OversizeModalsViewModel_Factory;
import com.elrilor.resident.scheduling.ui.OversizeModalsViewModel_Factory_Impl;
import com.elrilor.resident.settings.domain.UpdateUserNotificationSettingsUseCase_Factory;
import com.elrilor.resident.settings.ui.SettingsViewModel_Factory;
import com.elrilor.resident.settings.ui.SettingsViewModel_Factory_Impl;
import com.elrilor.resident.storage.data.StorageUserFeatureFlagDto;
import com.elrilor.resident.storage.domain.CacheCouponCodeUseCase_Factory;
import com.elrilor.resident.storage.domain.GetBuildingUseCase_Factory;
import com.elrilor.resident.storage.domain.GetCouponCodeUseCase_Factory;
import com.elrilor.resident.storage.domain.GetPricesUseCase_Factory;
import com.elrilor.resident.storage.domain.GetStorageCouponPromoNeededUseCase_Factory;
import com.elrilor.resident.storage.domain.GetStorageFeatureUseCase_Factory;
import com.elrilor.resident.storage.domain.GetSubscriptionsUseCase_Factory;
import com.elrilor.resident.storage.domain.HasStorageUseCase_Factory;
import com.elrilor.resident.storage.domain.PostSubscriptionUseCase_Factory;
import com.elrilor.resident.storage.domain.SetStorageCouponPromoDismissedUseCase_Factory;
import com.elrilor.resident.storage.domain.StorageRepo;
import com.elrilor.resident.storage.domain.StorageRepo_Factory;
import com.elrilor.resident.storage.domain.TestCouponCodeUseCase_Factory;
import com.elrilor.resident.storage.mappers.StorageMapper_Factory;
import com.elrilor.resident.storage.ui.StorageCartViewModel;
import com.elrilor.resident.storage.ui.StorageCartViewModel_Factory;
import com.elrilor.resident.storage.ui.StorageCartViewModel_Factory_Impl;
import com.elrilor.resident.storage.ui.StorageOverviewViewModel_Factory;
import com.elrilor.resident.storage.ui.StorageOverviewViewModel_Factory_Impl;
import com.elrilor.resident.storage.ui.StoragePromoCardsViewModel_Factory;
import com.elrilor.resident.storage.ui.StoragePromoCardsViewModel_Factory_Impl;
import com.elrilor.resident.storage.ui.StoragePromoViewModel_Factory;
import com.elrilor.resident.storage.ui.StoragePromoViewModel_Factory_Impl;
import com.elrilor.resident.support.data.ConciergeUserFeatureFlagDto;
import com.elrilor.resident.support.domain.CallMuteUseCase_Factory;
import com.elrilor.resident.support.domain.CallSpeakerUseCase_Factory;
import com.elrilor.resident.support.domain.CheckAdaClearRequiredUseCase_Factory;
import com.elrilor.resident.support.domain.OnAdaClearedUseCase_Factory;
import com.elrilor.resident.support.domain.ConciergeDataUseCase_Factory;
import com.elrilor.resident.support.domain.SupportCallConnectUseCase_Factory;
import com.elrilor.resident.support.domain.SupportCallGetMuteAndSpeakerStatusUseCase_Factory;
import com.elrilor.resident.support.domain.SupportCallToneUseCase_Factory;
import com.elrilor.resident.support.domain.SupportCallUseCase_Factory;
import com.elrilor.resident.support.domain.SupportRepo;
import com.elrilor.resident.support.domain.SupportRepo_Factory;
import com.elrilor.resident.support.mappers.SupportMapper_Factory;
import com.elrilor.resident.support.ui.AdaViewModel_Factory;
import com.elrilor.resident.support.ui.AdaViewModel_Factory_Impl;
import com.elrilor.resident.support.ui.SupportCallViewModel_Factory;
import com.elrilor.resident.support.ui.SupportCallViewModel_Factory_Impl;
import com.elrilor.resident.support.ui.SupportViewModel_Factory;
import com.elrilor.resident.support.ui.SupportViewModel_Factory_Impl;
import com.elrilor.resident.terms.data.TermsRepoImpl_Factory;
import com.elrilor.resident.terms.domain.usecase.AcceptTermsUseCase_Factory;
import com.elrilor.resident.terms.domain.usecase.GetTermsUseCase_Factory;
import com.elrilor.resident.terms.ui.TermsAndConditionsViewModel_Factory;
import com.elrilor.resident.terms.ui.TermsAndConditionsViewModel_Factory_Impl;
import com.elrilor.resident.treats.data.TreatsUserFeatureFlagDto;
import com.elrilor.resident.treats.data.mapper.TreatsFlagMapper_Factory;
import com.elrilor.resident.treats.di.TreatsNetworkModule_ProvideTreatsApiFactory;
import com.elrilor.resident.treats.domain.GetTreatsUseCase_Factory;
import com.elrilor.resident.treats.domain.SetTreatViewedUseCase_Factory;
import com.elrilor.resident.treats.domain.TreatsBottomNavStateUseCase_Factory;
import com.elrilor.resident.treats.domain.TreatsRepo;
import com.elrilor.resident.treats.domain.TreatsRepo_Factory;
import com.elrilor.resident.treats.ui.TreatsViewModel_Factory;
import com.elrilor.resident.treats.ui.TreatsViewModel_Factory_Impl;
import com.elrilor.resident.warehouse_change.data.WarehouseChangeUserFeatureDto;
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeAcknowledgeUseCase_Factory;
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeRepo;
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeRepo_Factory;
import com.elrilor.resident.warehouse_change.domain.WarehouseChangeUseCase_Factory;
import com.elrilor.resident.warehouse_change.mappers.WarehouseChangeMapper_Factory;
import com.elrilor.resident.warehouse_change.ui.WarehouseChangeAddressViewModelImpl_Factory;
import com.elrilor.resident.warehouse_change.ui.WarehouseChangeDetailViewModel_Factory;
import com.elrilor.resident.warehouse_change.ui.WarehouseChangeDetailViewModel_Factory_Impl;
import com.elrilor.resident.warehouse_change.ui.WarehouseChangePromoViewModel_Factory;
import com.elrilor.resident.warehouse_change.ui.WarehouseChangePromoViewModel_Factory_Impl;
import com.elrilor.resident.warehouse_pickup.data.DisableWarehousePickupUserFeatureDto;
import com.elrilor.resident.warehouse_pickup.data.ServiceDelayUserFeatureDto;
import com.elrilor.resident.warehouse_pickup.domain.PickupScanTutorialUseCase_Factory;
import com.elrilor.resident.warehouse_pickup.domain.WarehousePickupEnabledUseCase_Factory;
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo;
import com.elrilor.resident.warehouse_pickup.domain.WarehouseRepo_Factory;
import com.elrilor.resident.warehouse_pickup.mappers.ServiceDelayMapper_Factory;
import com.elrilor.resident.warehouse_pickup.mappers.WarehousePickupMapper_Factory;
import com.elrilor.resident.warehouse_pickup.ui.PickupScanTutorialViewModel_Factory;
import com.elrilor.resident.warehouse_pickup.ui.PickupScanTutorialViewModel_Factory_Impl;
import com.elrilor.resident.warehouse_pickup.ui.ResidentPickupCodeViewModel_Factory;
import com.elrilor.resident.warehouse_pickup.ui.ResidentPickupCodeViewModel_Factory_Impl;
import com.elrilor.resident.warehouse_pickup.ui.WarehousePickupViewModel_Factory;
import com.elrilor.resident.warehouse_pickup.ui.WarehousePickupViewModel_Factory_Impl;
import com.squareup.moshi.Moshi;
import com.telnyx.webrtc.sdk.TelnyxClient;

import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapFactory;
import dagger.internal.SingleCheck;

import java.time.format.DateTimeFormatter;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Root of the object graph. It keeps one provider per binding in a public field, and a binding's
 * lifetime is decided only by how initialize wraps its factory: DoubleCheck gives one instance
 * under locking, SingleCheck caches without locking, and a bare factory builds on each request.
 */
public final class DaggerAppComponent {
    public final DaggerAppComponent appComponent = this;

    /**
     * Module instance kept after construction; initialize reads the constructor parameter rather
     * than this field, so the order of the two assignments in the constructor does not matter to
     * it.
     */
    public final DispatcherModule dispatcherModule;

    public final AppModule appModule;

    /**
     * The application context binding. The RaldatroUtils, PrefManager, activity manager,
     * notification manager, ExternalLinkNavigatorImpl, FetchFileProvider and
     * PostSubscriptionUseCase bindings all receive this same provider.
     */
    public Provider<Context> provideGlobalContextProvider;

    /**
     * DoubleCheck provider built from the global context. Among the view model factories, only
     * SupportViewModel's receives it.
     */
    public Provider<RaldatroUtils> raldatroUtilsProvider;

    /**
     * Base OkHttpClient at the bottom of the network chain. Both the unauthenticated client and
     * the base Retrofit are built from it, so a change here reaches every API binding.
     */
    public Provider<OkHttpClient> provideS3ClientProvider;

    /**
     * Unauthenticated OkHttpClient. It is also one of the three inputs of the authenticated
     * client, next to the auth interceptor and the refresh-token authenticator.
     */
    public Provider<OkHttpClient> provideOkHttpClientProvider;

    /**
     * Base Retrofit built on the S3 client. The S3 API is created from it, and the unauthenticated
     * Retrofit receives it as one of its inputs.
     */
    public Provider<Retrofit> provideRetrofitProvider;

    /**
     * Unscoped adapter factory. Only the Moshi binding receives it, together with the server
     * date-time adapter.
     */
    public SessionDataAdapter_Factory sessionDataAdapterProvider;

    public Provider<DateTimeFormatter> provideServerDateFormatProvider;

    public Provider<DateTimeFormatter> provideServerWarehouseDateFormatProvider;

    /**
     * Unscoped adapter factory that takes both server date formatter providers. Like the session
     * data adapter, it only feeds the Moshi binding.
     */
    public ServerDateTimeAdapter_Factory serverDateTimeAdapterProvider;

    /**
     * Shared Moshi instance, cached by SingleCheck. It goes into the unauthenticated Retrofit and,
     * directly, into GetAutoSchedulingOptionsUseCase.
     */
    public Provider<Moshi> provideJsonAdapterFactoryProvider;

    /**
     * Unauthenticated Retrofit. The authenticated Retrofit and the treats API are both built from
     * it, so its settings are inherited along those paths as far as their factories use them.
     */
    public Provider<Retrofit> provideRetrofitProvider2;

    public Provider<UnauthenticatedApi> provideUnauthenticatedApiProvider;

    /**
     * Placeholder for the authenticated API, typed DelegateFactory so that setDelegate can fill it
     * later. Most repositories and several use cases and view models capture this placeholder
     * rather than the real provider.
     */
    public DelegateFactory provideAuthenticatedApiProvider;

    /**
     * Single database instance under DoubleCheck. The account, packages and user DAO bindings are
     * each built from this same provider, so they all share one database.
     */
    public Provider<ResidentDb> provideDatabaseProvider;

    public Provider<SessionDao> provideAccountDaoProvider;

    /**
     * Shared session repository. It is the hub of the auth cycle: the authenticated API depends on
     * it indirectly through the interceptor and authenticator, while it depends on the
     * authenticated API through the delegate.
     */
    public Provider<SessionRepo> sessionRepoProvider;

    /**
     * Unscoped IO dispatcher binding over the DispatcherModule instance passed to initialize; most
     * use cases in this graph take it.
     */
    public DispatcherModule_ProvidesIoDispatcherFactory providesIoDispatcherProvider;

    public AuthenticateApiRequestUseCase_Factory authenticateApiRequestUseCaseProvider;

    public Provider<AuthProviderInterceptor> authProviderInterceptorProvider;

    public RefreshNetworkAuthenticationUseCase_Factory refreshNetworkAuthenticationUseCaseProvider;

    /**
     * DoubleCheck authenticator built on the unscoped refresh use case. The authenticated
     * OkHttpClient receives it as its third input.
     */
    public Provider<RefreshTokenAuthenticator> refreshTokenAuthenticatorProvider;

    /**
     * Authenticated OkHttpClient, built from the unauthenticated client plus the interceptor and
     * the authenticator.
     */
    public Provider<OkHttpClient> provideOkHttpClientProvider2;

    /**
     * Authenticated Retrofit, built from the authenticated client and the unauthenticated
     * Retrofit.
     */
    public Provider<Retrofit> provideRetrofitProvider3;

    public Provider<PackagesDao> providePackagesDaoProvider;

    public Provider<PrefManager> prefManagerProvider;

    public Provider<PackagesRepo> packagesRepoProvider;

    public GlobalContextServicesModule_ProvideActivityManagerFactory provideActivityManagerProvider;

    public Provider<UserDataDao> provideUserDaoProvider;

    public Provider<TimeUtils> timeUtilsProvider;

    public BannersMapperImpl_Factory bannersMapperImplProvider;

    /**
     * Map from each feature flag DTO class to the provider of its mapper. Nine entries are put in,
     * and FeatureFlagRepo is its only consumer.
     */
    public MapFactory mapOfClassOfAndFeatureMapperProvider;

    public Provider<FeatureFlagRepo> featureFlagRepoProvider;

    public Provider<UserSettingsMapper> userSettingsMapperProvider;

    public Provider<ResidentialUserMapper> residentialUserMapperProvider;

    public Provider<UserDataMapperImpl> userDataMapperImplProvider;

    public Provider<UserDataRepo> userDataRepoProvider;

    public LoginUseCase_Factory loginUseCaseProvider;

    public DefaultNavigationStream_Factory defaultNavigationStreamProvider;

    /**
     * Holds the LoginViewModel factory wrapper; InstanceFactory returns that one wrapper on every
     * get.
     */
    public InstanceFactory factoryProvider;

    public FormValidator_Factory formValidatorProvider;

    public RegistrationUseCase_Factory registrationUseCaseProvider;

    /**
     * Holds the RegistrationViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider2;

    public DispatcherModule_ProvidesMainDispatcherFactory providesMainDispatcherProvider;

    public GetLoginStateUseCase_Factory getLoginStateUseCaseProvider;

    /**
     * Holds the VerificationViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider3;

    public LogoutUseCase_Factory logoutUseCaseProvider;

    public UpdateResidentialUserUseCase_Factory updateResidentialUserUseCaseProvider;

    /**
     * Holds the AddressSetupViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider4;

    public ForgotPasswordUseCase_Factory forgotPasswordUseCaseProvider;

    /**
     * Holds the ForgotPasswordViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider5;

    public ResetPasswordUseCase_Factory resetPasswordUseCaseProvider;

    /**
     * Holds the ResetPasswordViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider6;

    public ForcePasswordResetUseCase_Factory forcePasswordResetUseCaseProvider;

    /**
     * Holds the ForcePasswordResetViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider7;

    public Provider<WarehouseRepo> warehouseRepoProvider;

    public UserDataUseCase_Factory userDataUseCaseProvider;

    /**
     * Holds the IntroViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider8;

    public SetTreatViewedUseCase_Factory setTreatViewedUseCaseProvider;

    public TreatsNetworkModule_ProvideTreatsApiFactory provideTreatsApiProvider;

    public Provider<TreatsRepo> treatsRepoProvider;

    public GetTreatsUseCase_Factory getTreatsUseCaseProvider;

    public TreatsBottomNavStateUseCase_Factory treatsBottomNavStateUseCaseProvider;

    public HasStorageUseCase_Factory hasStorageUseCaseProvider;

    /**
     * Holds the BottomNavigationViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider9;

    public DispatcherModule_ProvidesDefaultDispatcherFactory providesDefaultDispatcherProvider;

    public ConciergeDataUseCase_Factory conciergeDataUseCaseProvider;

    /**
     * Holds the SupportViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider10;

    public AppModule_ProvideMapLauncherFactory provideMapLauncherProvider;

    public AppModule_ProvidePrimaryLocaleFactory providePrimaryLocaleProvider;

    public Provider<DateTimeFormatter> provideWindowTimeFormatProvider;

    /**
     * Holds the WarehousePickupViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider11;

    public GetBuildingUseCase_Factory getBuildingUseCaseProvider;

    public WarehouseChangeAddressViewModelImpl_Factory warehouseChangeAddressViewModelImplProvider;

    public Provider<WarehouseChangeRepo> warehouseChangeRepoProvider;

    public WarehouseChangeUseCase_Factory warehouseChangeUseCaseProvider;

    /**
     * Holds the WarehouseChangePromoViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider12;

    public WarehouseChangeAcknowledgeUseCase_Factory warehouseChangeAcknowledgeUseCaseProvider;

    /**
     * Holds the WarehouseChangeDetailViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider13;

    public AppModule_ProvideSupportMessengerFactory provideSupportMessengerProvider;

    public UpdateUserDeliveryPreferenceUseCase_Factory updateUserDeliveryPreferenceUseCaseProvider;

    public GetLeaveAtDoorWaiverUserCase_Factory getLeaveAtDoorWaiverUserCaseProvider;

    public AcceptLeaveAtDoorWaiverUseCase_Factory acceptLeaveAtDoorWaiverUseCaseProvider;

    public SetAutoSchedulingUseCase_Factory setAutoSchedulingUseCaseProvider;

    public GetAutoSchedulingOptionsUseCase_Factory getAutoSchedulingOptionsUseCaseProvider;

    /**
     * Holds the AutoSchedulingViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider14;

    public GetAutoScheduleUpdateNeededUseCase_Factory getAutoScheduleUpdateNeededUseCaseProvider;

    /**
     * Holds the AutoScheduleUpdateNeededViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider15;

    public Provider<ExternalLinkNavigatorImpl> externalLinkNavigatorImplProvider;

    /**
     * Holds the ProfileViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider16;

    public Provider<S3Api> provideS3ApiProvider;

    public AppModule_ProvideContentResolverFactory provideContentResolverProvider;

    public UpdateUserProfileImageUseCase_Factory updateUserProfileImageUseCaseProvider;

    public UpdateUserProfileDataUseCase_Factory updateUserProfileDataUseCaseProvider;

    public Provider<FetchFileProvider> fetchFileProvider;

    /**
     * Holds the ProfileEditViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider17;

    /**
     * Holds the PasswordChangeViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider18;

    public GetPackageGroupsUseCase_Factory getPackageGroupsUseCaseProvider;

    public Provider<GoogleReviewRepo> googleReviewRepoProvider;

    public AppModule_ProvideInstallTimeFactory provideInstallTimeProvider;

    public Provider<PlayStoreReviewRepo> playStoreReviewRepoProvider;

    public PlayStoreReviewStatusUseCase_Factory playStoreReviewStatusUseCaseProvider;

    public GoogleReviewStateUseCase_Factory googleReviewStateUseCaseProvider;

    public GoogleReviewInteractionUseCase_Factory googleReviewInteractionUseCaseProvider;

    /**
     * Holds the ReviewPromoViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider19;

    public RefreshPackagesUseCase_Factory refreshPackagesUseCaseProvider;

    public PackageGroupToViewStateTransformer_Factory packageGroupToViewStateTransformerProvider;

    public Provider<DeliveryReceiptsRepo> deliveryReceiptsRepoProvider;

    public PackageDetailsUseCase_Factory packageDetailsUseCaseProvider;

    public Provider<String> provideSameYearDatePatternProvider;

    public Provider<DateTimeFormatter> provideSameYearDateFormatProvider;

    public Provider<String> provideGeneralDatePatternProvider;

    public Provider<DateTimeFormatter> provideGeneralDateFormatProvider;

    public DateDisplayStringResourceTransformer_Factory dateDisplayStringResourceTransformerProvider;

    public PackageDetailsToViewStateTransformer_Factory packageDetailsToViewStateTransformerProvider;

    public Provider<String> providePackageHistoryDatePatternProvider;

    public Provider<DateTimeFormatter> providePackageHistoryDateFormatProvider;

    /**
     * Holds the PackageHistoryViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider20;

    public Provider<DataStore<Preferences>> providePreferencesDataStoreProvider;

    public AutoSchedulingReminderUseCase_Factory autoSchedulingReminderUseCaseProvider;

    public PackageGroupToStatusVisualizerViewStateTransformer_Factory packageGroupToStatusVisualizerViewStateTransformerProvider;

    public ReturnsUseCase_Factory returnsUseCaseProvider;

    public Provider<BannersRepo> bannersRepoProvider;

    public GetBannersUseCase_Factory getBannersUseCaseProvider;

    /**
     * Holds the PackagesOverviewViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider21;

    public AppModule_NotificationManagerFactory notificationManagerProvider;

    public UpdateUserNotificationSettingsUseCase_Factory updateUserNotificationSettingsUseCaseProvider;

    /**
     * Holds the SettingsViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider22;

    public WarehousePickupEnabledUseCase_Factory warehousePickupEnabledUseCaseProvider;

    public GetDeliveryOptionsUseCase_Factory getDeliveryOptionsUseCaseProvider;

    public GetDeliveryPreferenceUseCase_Factory getDeliveryPreferenceUseCaseProvider;

    public SchedulePackageUseCase_Factory schedulePackageUseCaseProvider;

    public CancelPackageUseCase_Factory cancelPackageUseCaseProvider;

    public ScheduleOversizeFeatureUseCase_Factory scheduleOversizeFeatureUseCaseProvider;

    public AfterSchedulingUseCase_Factory afterSchedulingUseCaseProvider;

    public GetPackageUseCase_Factory getPackageUseCaseProvider;

    /**
     * Holds the DeliverySchedulingViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider23;

    /**
     * Holds the TreatsViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider24;

    public PickupScanTutorialUseCase_Factory pickupScanTutorialUseCaseProvider;

    /**
     * Holds the PickupScanTutorialViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider25;

    public OversizeTutorialUseCase_Factory oversizeTutorialUseCaseProvider;

    /**
     * Holds the OversizeModalsViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider26;

    public Provider<CsatRepo> csatRepoProvider;

    public GetCsatUseCase_Factory getCsatUseCaseProvider;

    public GetCsatReasonSubmissionsUseCase_Factory getCsatReasonSubmissionsUseCaseProvider;

    public SubmitCsatUseCase_Factory submitCsatUseCaseProvider;

    /**
     * Holds the ResidentCsatPromoViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider27;

    public GetCsatReasonCodesUseCase_Factory getCsatReasonCodesUseCaseProvider;

    /**
     * Holds the ResidentCsatDetailViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider28;

    public TermsRepoImpl_Factory termsRepoImplProvider;

    public AcceptTermsUseCase_Factory acceptTermsUseCaseProvider;

    public GetTermsUseCase_Factory getTermsUseCaseProvider;

    /**
     * Holds the TermsAndConditionsViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider29;

    /**
     * Holds the ResidentPickupCodeViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider30;

    public Provider<TelnyxClient> provideTelnyxClientProvider;

    public Provider<SupportRepo> supportRepoProvider;

    public SupportCallConnectUseCase_Factory supportCallConnectUseCaseProvider;

    public SupportCallUseCase_Factory supportCallUseCaseProvider;

    public SupportCallGetMuteAndSpeakerStatusUseCase_Factory supportCallGetMuteAndSpeakerStatusUseCaseProvider;

    public CallMuteUseCase_Factory callMuteUseCaseProvider;

    public CallSpeakerUseCase_Factory callSpeakerUseCaseProvider;

    public SupportCallToneUseCase_Factory supportCallToneUseCaseProvider;

    /**
     * Holds the SupportCallViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider31;

    public GetSubscriptionsUseCase_Factory getSubscriptionsUseCaseProvider;

    /**
     * Holds the StorageOverviewViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider32;

    public GetPricesUseCase_Factory getPricesUseCaseProvider;

    public GetStorageFeatureUseCase_Factory getStorageFeatureUseCaseProvider;

    public PostSubscriptionUseCase_Factory postSubscriptionUseCaseProvider;

    public Provider<StorageRepo> storageRepoProvider;

    public GetCouponCodeUseCase_Factory getCouponCodeUseCaseProvider;

    public TestCouponCodeUseCase_Factory testCouponCodeUseCaseProvider;

    /**
     * Holds the StorageCartViewModel factory wrapper; storageCartViewModel reads this field and
     * casts its value.
     */
    public InstanceFactory factoryProvider33;

    /**
     * Holds the StoragePromoViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider34;

    public CacheCouponCodeUseCase_Factory cacheCouponCodeUseCaseProvider;

    /**
     * Holds the GlobalNavigationViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider35;

    public SetStorageCouponPromoDismissedUseCase_Factory setStorageCouponPromoDismissedUseCaseProvider;

    public GetStorageCouponPromoNeededUseCase_Factory getStorageCouponPromoNeededUseCaseProvider;

    /**
     * Holds the StoragePromoCardsViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider36;

    /**
     * Holds the AdaViewModel factory wrapper.
     */
    public InstanceFactory factoryProvider37;

    /**
     * Takes the four modules. Only the dispatcher and app modules are kept in fields; the global
     * context services module is only passed on to initialize.
     */
    public DaggerAppComponent(AppModule appModuleParam,
        GlobalContextServicesModule globalContextServicesModuleParam, TimberModule timberModuleParam,
        DispatcherModule dispatcherModuleParam) {
      this.dispatcherModule = dispatcherModuleParam;
      this.appModule = appModuleParam;
      // Must run inside the constructor so that every provider field is assigned before a caller
      // such as storageCartViewModel can read one; a field read earlier would still be null.
      initialize(appModuleParam, globalContextServicesModuleParam, dispatcherModuleParam);

    }

    /**
     * Wires every binding in one pass. Java evaluates each field as it is passed, so a provider
     * must be assigned before any later line hands it to a factory, or that factory captures null.
     * The unchecked suppression covers the raw Provider casts and the raw local used for the
     * authenticated API.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam,
        final GlobalContextServicesModule globalContextServicesModuleParam,
        final DispatcherModule dispatcherModuleParam) {
      // The global context comes first because the RaldatroUtils, PrefManager, link navigator, file
      // provider and several later providers all capture this field.
      this.provideGlobalContextProvider = DoubleCheck.provider(new AppModule_ProvideGlobalContextFactory(appModuleParam));
      // DoubleCheck ensures that, even under concurrent first access, only one RaldatroUtils is
      // built and then shared.
      this.raldatroUtilsProvider = DoubleCheck.provider(new RaldatroUtils_Factory(provideGlobalContextProvider));
      // The InstanceHolder factory is a shared static instance; the DoubleCheck wrapper is what
      // makes the produced client a single object for this component.
      this.provideS3ClientProvider = DoubleCheck.provider(BaseNetworkModule_ProvideS3ClientFactory.InstanceHolder.INSTANCE);
      // The unauthenticated client and the base Retrofit both take the same base client provider,
      // so both start from one shared instance.
      this.provideOkHttpClientProvider = DoubleCheck.provider(new UnauthenticatedNetworkModule_ProvideOkHttpClientFactory(provideS3ClientProvider));
      this.provideRetrofitProvider = DoubleCheck.provider(new BaseNetworkModule_ProvideRetrofitFactory(provideS3ClientProvider));
      // No caching wrapper here; each read of this provider goes straight to the factory.
      this.sessionDataAdapterProvider = new SessionDataAdapter_Factory();
      // SingleCheck caches the first formatter built but does not lock, so two threads that make
      // the first request at the same time may each run the factory once before one result sticks.
      this.provideServerDateFormatProvider = SingleCheck.provider(new AppModule_ProvideServerDateFormatFactory(appModuleParam));
      this.provideServerWarehouseDateFormatProvider = SingleCheck.provider(new AppModule_ProvideServerWarehouseDateFormatFactory(appModuleParam));
      // Both server formatter providers are passed in; because they are SingleCheck, this adapter
      // and the unauthenticated Retrofit below read the same cached server formatter.
      this.serverDateTimeAdapterProvider = new ServerDateTimeAdapter_Factory(provideServerDateFormatProvider, provideServerWarehouseDateFormatProvider);
      // Moshi is assembled from the module plus the two adapter factories and then cached.
      // Adapters are therefore fixed when Moshi is first built, and later provider reads do not
      // reach it.
      this.provideJsonAdapterFactoryProvider = SingleCheck.provider(new AppModule_ProvideJsonAdapterFactoryFactory(appModuleParam, sessionDataAdapterProvider, serverDateTimeAdapterProvider));
      // Four inputs, read in order: the unauthenticated client, the base Retrofit, Moshi and the
      // server date format. The date format is passed directly as well as through the Moshi
      // adapter.
      this.provideRetrofitProvider2 = DoubleCheck.provider(new UnauthenticatedNetworkModule_ProvideRetrofitFactory(provideOkHttpClientProvider, provideRetrofitProvider, provideJsonAdapterFactoryProvider, provideServerDateFormatProvider));
      // Cached once by SingleCheck, so every consumer of the unauthenticated API shares the
      // interface built from this Retrofit.
      this.provideUnauthenticatedApiProvider = SingleCheck.provider(new UnauthenticatedNetworkModule_ProvideUnauthenticatedApiFactory(provideRetrofitProvider2));
      // Created empty so the session repository just below can capture it. DelegateFactory.get
      // throws IllegalStateException until a delegate is set, so nothing during initialize may
      // call get on it; constructing the factories below only stores the provider.
      this.provideAuthenticatedApiProvider = new DelegateFactory();
      // DoubleCheck rather than SingleCheck, so one database is built even if two threads ask at
      // once.
      this.provideDatabaseProvider = DoubleCheck.provider(new AppModule_ProvideDatabaseFactory(appModuleParam));
      // The DAO is cached by SingleCheck; even if a race built it twice, both copies would come
      // from the single DoubleCheck database.
      this.provideAccountDaoProvider = SingleCheck.provider(new AppModule_ProvideAccountDaoFactory(appModuleParam, provideDatabaseProvider));
      // Built before the authenticated network stack exists, which works because it holds only the
      // delegate for the authenticated API. The cycle runs: repository, authenticated API,
      // authenticated client, interceptor and authenticator, auth use cases, repository.
      this.sessionRepoProvider = DoubleCheck.provider(new SessionRepo_Factory(provideUnauthenticatedApiProvider, provideAuthenticatedApiProvider, provideAccountDaoProvider));
      // Unscoped, so each get on this provider goes back to the dispatcher module.
      this.providesIoDispatcherProvider = new DispatcherModule_ProvidesIoDispatcherFactory(dispatcherModuleParam);
      // Unscoped use case over the session repository and the IO dispatcher. The DoubleCheck
      // interceptor below captures this provider.
      this.authenticateApiRequestUseCaseProvider = new AuthenticateApiRequestUseCase_Factory(sessionRepoProvider, providesIoDispatcherProvider);
      // The interceptor is a single instance for this component, even though the use case it takes
      // is unscoped.
      this.authProviderInterceptorProvider = DoubleCheck.provider(new AuthProviderInterceptor_Factory(authenticateApiRequestUseCaseProvider));
      // Second use case over the session repository; the authenticator captures this provider,
      // completing the cycle back to the session repository.
      this.refreshNetworkAuthenticationUseCaseProvider = new RefreshNetworkAuthenticationUseCase_Factory(sessionRepoProvider, providesIoDispatcherProvider);
      this.refreshTokenAuthenticatorProvider = DoubleCheck.provider(new RefreshTokenAuthenticator_Factory(refreshNetworkAuthenticationUseCaseProvider));
      // Built from the unauthenticated client, the interceptor and the authenticator. Because the
      // base client comes from the unauthenticated binding, any setting of that client reaches
      // this one as far as this factory uses it.
      this.provideOkHttpClientProvider2 = DoubleCheck.provider(new AuthenticatedNetworkModule_ProvideOkHttpClientFactory(provideOkHttpClientProvider, authProviderInterceptorProvider, refreshTokenAuthenticatorProvider));
      // Needs the unauthenticated Retrofit as well as the authenticated client.
      this.provideRetrofitProvider3 = DoubleCheck.provider(new AuthenticatedNetworkModule_ProvideRetrofitFactory(provideOkHttpClientProvider2, provideRetrofitProvider2));
      // A raw local instead of a field: after setDelegate, every consumer reaches it through
      // provideAuthenticatedApiProvider. SingleCheck caches the API interface after its first
      // build.
      Provider provideAuthenticatedApiProvider2 = SingleCheck.provider(new AuthenticatedNetworkModule_ProvideAuthenticatedApiFactory(provideRetrofitProvider3));
      // The session repo already holds the delegate, so the authenticated API is bound to it only now.
      DelegateFactory.setDelegate(provideAuthenticatedApiProvider, provideAuthenticatedApiProvider2);
      // Same SingleCheck-over-DoubleCheck pattern as the account DAO: all DAOs come from one
      // database.
      this.providePackagesDaoProvider = SingleCheck.provider(new AppModule_ProvidePackagesDaoFactory(appModuleParam, provideDatabaseProvider));
      // PrefManager is a single DoubleCheck instance shared by the packages, treats, warehouse
      // change, review, support and storage promo bindings, so preference state is shared across
      // them.
      this.prefManagerProvider = DoubleCheck.provider(new PrefManager_Factory(provideGlobalContextProvider));
      // Receives the delegate; by this point setDelegate has run, so a later get on it reaches the
      // real authenticated API.
      this.packagesRepoProvider = DoubleCheck.provider(new PackagesRepo_Factory(provideAuthenticatedApiProvider, providePackagesDaoProvider, prefManagerProvider, providesIoDispatcherProvider));
      this.provideActivityManagerProvider = new GlobalContextServicesModule_ProvideActivityManagerFactory(globalContextServicesModuleParam, provideGlobalContextProvider);
      this.provideUserDaoProvider = SingleCheck.provider(new AppModule_ProvideUserDaoFactory(appModuleParam, provideDatabaseProvider));
      // TimeUtils is cached once; the banners mapper below is the only consumer here.
      this.timeUtilsProvider = SingleCheck.provider(TimeUtils_Factory.InstanceHolder.INSTANCE);
      // Unscoped mapper factory. It is the only map value that is not a shared InstanceHolder,
      // because it needs the TimeUtils provider.
      this.bannersMapperImplProvider = new BannersMapperImpl_Factory(timeUtilsProvider);
      // The builder size of 9 matches the nine put calls below. Adding a flag mapper means adding
      // a put and raising this number so the size hint stays accurate.
      MapFactory.Builder featureMapperBuilder = MapFactory.builder(9);
      // Keys are DTO classes and values are providers of their mappers. For example, a
      // WarehouseChangeUserFeatureDto key resolves to the WarehouseChangeMapper factory instance.
      featureMapperBuilder.put(WarehouseChangeUserFeatureDto.class, WarehouseChangeMapper_Factory.InstanceHolder.INSTANCE);
      featureMapperBuilder.put(TreatsUserFeatureFlagDto.class, TreatsFlagMapper_Factory.InstanceHolder.INSTANCE);
      featureMapperBuilder.put(BannersUserFeatureFlagDto.class, bannersMapperImplProvider);
      featureMapperBuilder.put(ScheduleOversizeFeatureFlagDto.class, ScheduleOversizeFlagMapper_Factory.InstanceHolder.INSTANCE);
      featureMapperBuilder.put(ReturnsUserFeatureFlagDto.class, ReturnsMapper_Factory.InstanceHolder.INSTANCE);
      featureMapperBuilder.put(StorageUserFeatureFlagDto.class, StorageMapper_Factory.InstanceHolder.INSTANCE);
      featureMapperBuilder.put(ConciergeUserFeatureFlagDto.class, SupportMapper_Factory.InstanceHolder.INSTANCE);
      featureMapperBuilder.put(DisableWarehousePickupUserFeatureDto.class, WarehousePickupMapper_Factory.InstanceHolder.INSTANCE);
      featureMapperBuilder.put(ServiceDelayUserFeatureDto.class, ServiceDelayMapper_Factory.InstanceHolder.INSTANCE);
      // The built MapFactory holds the providers themselves, so mapper instances are produced
      // through them rather than fixed here.
      this.mapOfClassOfAndFeatureMapperProvider = featureMapperBuilder.build();
      // FeatureFlagRepo is a single DoubleCheck instance and the only consumer of the mapper map.
      // Login, user data, warehouse, treats, storage, banners, returns, concierge and oversize
      // bindings all go through it.
      this.featureFlagRepoProvider = DoubleCheck.provider(new FeatureFlagRepo_Factory(mapOfClassOfAndFeatureMapperProvider));
      this.userSettingsMapperProvider = SingleCheck.provider(UserSettingsMapper_Factory.InstanceHolder.INSTANCE);
      this.residentialUserMapperProvider = SingleCheck.provider(ResidentialUserMapper_Factory.InstanceHolder.INSTANCE);
      // Built from the two mapper providers above, all three SingleCheck-cached. The raw cast on
      // the next line passes this provider where UserDataRepo's factory expects a different
      // generic type.
      this.userDataMapperImplProvider = SingleCheck.provider(new UserDataMapperImpl_Factory(userSettingsMapperProvider, residentialUserMapperProvider));
      // UserDataRepo takes both APIs, the user DAO, PrefManager, FeatureFlagRepo and the mapper.
      // It is a single DoubleCheck instance and the most widely shared repository in the graph.
      this.userDataRepoProvider = DoubleCheck.provider(new UserDataRepo_Factory(provideAuthenticatedApiProvider, provideUnauthenticatedApiProvider, provideUserDaoProvider, prefManagerProvider, featureFlagRepoProvider, (Provider) userDataMapperImplProvider));
      // Login touches the session repository, the user data repository and the feature flags; it
      // is reused by ResetPasswordViewModel as well as LoginViewModel.
      this.loginUseCaseProvider = new LoginUseCase_Factory(sessionRepoProvider, userDataRepoProvider, featureFlagRepoProvider, providesIoDispatcherProvider);
      // Unscoped: no cache is kept here, so requests go straight to the factory. Almost every view
      // model factory below takes this provider, some through a raw cast.
      this.defaultNavigationStreamProvider = new DefaultNavigationStream_Factory(providesIoDispatcherProvider);
      // The ViewModel_Factory holds providers, the _Factory_Impl wraps it, and InstanceFactory
      // hands out that one wrapper; the cast narrows the Factory type returned by create to the
      // field's type.
      this.factoryProvider = (InstanceFactory) InstanceFactory.create(new LoginViewModel_Factory_Impl(new LoginViewModel_Factory(loginUseCaseProvider, defaultNavigationStreamProvider)));
      // Unscoped validator shared by the registration, reset password, force password reset and
      // password change factories.
      this.formValidatorProvider = new FormValidator_Factory(providesIoDispatcherProvider);
      this.registrationUseCaseProvider = new RegistrationUseCase_Factory(sessionRepoProvider, userDataRepoProvider, providesIoDispatcherProvider);
      this.factoryProvider2 = (InstanceFactory) InstanceFactory.create(new RegistrationViewModel_Factory_Impl(new RegistrationViewModel_Factory(formValidatorProvider, registrationUseCaseProvider, defaultNavigationStreamProvider)));
      // Unscoped main dispatcher; the login state, warehouse change, CSAT submissions, support
      // call, storage feature, coupon test and auto schedule update bindings use it instead of IO.
      this.providesMainDispatcherProvider = new DispatcherModule_ProvidesMainDispatcherFactory(dispatcherModuleParam);
      // Login state runs on the main dispatcher. Verification, PasswordChange and Ada view models
      // all take this provider.
      this.getLoginStateUseCaseProvider = new GetLoginStateUseCase_Factory(sessionRepoProvider, providesMainDispatcherProvider);
      this.factoryProvider3 = (InstanceFactory) InstanceFactory.create(new VerificationViewModel_Factory_Impl(new VerificationViewModel_Factory(userDataRepoProvider, getLoginStateUseCaseProvider, defaultNavigationStreamProvider)));
      // Logout reaches three repositories (user data, packages, session), so it is the binding
      // that spans all three stores. AddressSetup and Profile take it.
      this.logoutUseCaseProvider = new LogoutUseCase_Factory(userDataRepoProvider, packagesRepoProvider, sessionRepoProvider, providesIoDispatcherProvider);
      this.updateResidentialUserUseCaseProvider = new UpdateResidentialUserUseCase_Factory(userDataRepoProvider, providesIoDispatcherProvider);
      // AddressSetup takes the authenticated API delegate directly, in addition to its use cases.
      this.factoryProvider4 = (InstanceFactory) InstanceFactory.create(new AddressSetupViewModel_Factory_Impl(new AddressSetupViewModel_Factory(logoutUseCaseProvider, provideAuthenticatedApiProvider, updateResidentialUserUseCaseProvider, defaultNavigationStreamProvider)));
      // Forgot password and reset password both use the unauthenticated API rather than the
      // delegate.
      this.forgotPasswordUseCaseProvider = new ForgotPasswordUseCase_Factory(provideUnauthenticatedApiProvider, providesIoDispatcherProvider);
      this.factoryProvider5 = (InstanceFactory) InstanceFactory.create(new ForgotPasswordViewModel_Factory_Impl(new ForgotPasswordViewModel_Factory(forgotPasswordUseCaseProvider, defaultNavigationStreamProvider)));
      this.resetPasswordUseCaseProvider = new ResetPasswordUseCase_Factory(provideUnauthenticatedApiProvider, providesIoDispatcherProvider);
      // ResetPasswordViewModel reuses the login use case provider, next to its own reset use case
      // and the shared validator.
      this.factoryProvider6 = (InstanceFactory) InstanceFactory.create(new ResetPasswordViewModel_Factory_Impl(new ResetPasswordViewModel_Factory(resetPasswordUseCaseProvider, loginUseCaseProvider, formValidatorProvider, defaultNavigationStreamProvider)));
      this.forcePasswordResetUseCaseProvider = new ForcePasswordResetUseCase_Factory(sessionRepoProvider, userDataRepoProvider, providesIoDispatcherProvider);
      this.factoryProvider7 = (InstanceFactory) InstanceFactory.create(new ForcePasswordResetViewModel_Factory_Impl(new ForcePasswordResetViewModel_Factory(forcePasswordResetUseCaseProvider, formValidatorProvider, defaultNavigationStreamProvider)));
      // WarehouseRepo is shared (DoubleCheck) by the user data use case, the pickup view model,
      // the pickup-enabled use case, after-scheduling and packages overview.
      this.warehouseRepoProvider = DoubleCheck.provider(new WarehouseRepo_Factory(provideAuthenticatedApiProvider, featureFlagRepoProvider, providesIoDispatcherProvider));
      // UserDataUseCase combines the user data and warehouse repositories; many view model
      // factories below take it.
      this.userDataUseCaseProvider = new UserDataUseCase_Factory(userDataRepoProvider, warehouseRepoProvider, providesIoDispatcherProvider);
      // The raw cast passes the navigation stream factory where IntroViewModel's factory expects a
      // different generic type; the unchecked suppression on initialize covers it.
      this.factoryProvider8 = (InstanceFactory) InstanceFactory.create(new IntroViewModel_Factory_Impl(new IntroViewModel_Factory(userDataUseCaseProvider, (Provider) defaultNavigationStreamProvider)));
      this.setTreatViewedUseCaseProvider = new SetTreatViewedUseCase_Factory(prefManagerProvider, providesIoDispatcherProvider);
      // Built on the unauthenticated Retrofit (the second Retrofit provider), not the
      // authenticated one, and left unscoped, so each read goes back to this factory.
      this.provideTreatsApiProvider = new TreatsNetworkModule_ProvideTreatsApiFactory(provideRetrofitProvider2);
      // TreatsRepo is a single shared instance even though the treats API provider under it is
      // unscoped.
      this.treatsRepoProvider = DoubleCheck.provider(new TreatsRepo_Factory(prefManagerProvider, provideTreatsApiProvider, featureFlagRepoProvider));
      this.getTreatsUseCaseProvider = new GetTreatsUseCase_Factory(treatsRepoProvider, providesIoDispatcherProvider);
      // Combines the treats use case and PrefManager; only BottomNavigationViewModel takes it.
      this.treatsBottomNavStateUseCaseProvider = new TreatsBottomNavStateUseCase_Factory(getTreatsUseCaseProvider, prefManagerProvider, providesIoDispatcherProvider);
      // HasStorage reads flags, session and preferences; the bottom navigation, storage promo,
      // global navigation and coupon promo bindings share this provider.
      this.hasStorageUseCaseProvider = new HasStorageUseCase_Factory(featureFlagRepoProvider, sessionRepoProvider, prefManagerProvider, providesIoDispatcherProvider);
      this.factoryProvider9 = (InstanceFactory) InstanceFactory.create(new BottomNavigationViewModel_Factory_Impl(new BottomNavigationViewModel_Factory(setTreatViewedUseCaseProvider, userDataRepoProvider, treatsBottomNavStateUseCaseProvider, hasStorageUseCaseProvider)));
      // Unscoped default dispatcher, used by the concierge, returns and oversize tutorial use
      // cases.
      this.providesDefaultDispatcherProvider = new DispatcherModule_ProvidesDefaultDispatcherFactory(dispatcherModuleParam);
      this.conciergeDataUseCaseProvider = new ConciergeDataUseCase_Factory(featureFlagRepoProvider, providesDefaultDispatcherProvider);
      this.factoryProvider10 = (InstanceFactory) InstanceFactory.create(new SupportViewModel_Factory_Impl(new SupportViewModel_Factory(userDataRepoProvider, conciergeDataUseCaseProvider, raldatroUtilsProvider)));
      this.provideMapLauncherProvider = new AppModule_ProvideMapLauncherFactory(appModuleParam);
      // Unscoped locale provider; the window time, same-year, general and package history format
      // bindings all take it.
      this.providePrimaryLocaleProvider = new AppModule_ProvidePrimaryLocaleFactory(appModuleParam);
      // Cached after its first build, so later reads reuse that formatter rather than asking the
      // locale provider again.
      this.provideWindowTimeFormatProvider = SingleCheck.provider(new AppModule_ProvideWindowTimeFormatFactory(appModuleParam, providePrimaryLocaleProvider));
      this.factoryProvider11 = (InstanceFactory) InstanceFactory.create(new WarehousePickupViewModel_Factory_Impl(new WarehousePickupViewModel_Factory(warehouseRepoProvider, provideMapLauncherProvider, providePrimaryLocaleProvider, provideWindowTimeFormatProvider)));
      this.getBuildingUseCaseProvider = new GetBuildingUseCase_Factory(userDataRepoProvider, providesIoDispatcherProvider);
      // Unscoped helper over the user data use case, building use case and main dispatcher; both
      // warehouse change view model factories take it through a raw cast.
      this.warehouseChangeAddressViewModelImplProvider = new WarehouseChangeAddressViewModelImpl_Factory(userDataUseCaseProvider, getBuildingUseCaseProvider, providesMainDispatcherProvider);
      // WarehouseChangeRepo is shared; it takes only feature flags and preferences.
      this.warehouseChangeRepoProvider = DoubleCheck.provider(new WarehouseChangeRepo_Factory(featureFlagRepoProvider, prefManagerProvider));
      // The warehouse change use case uses the main dispatcher, while the acknowledge use case
      // below uses IO.
      this.warehouseChangeUseCaseProvider = new WarehouseChangeUseCase_Factory(warehouseChangeRepoProvider, userDataRepoProvider, providesMainDispatcherProvider);
      this.factoryProvider12 = (InstanceFactory) InstanceFactory.create(new WarehouseChangePromoViewModel_Factory_Impl(new WarehouseChangePromoViewModel_Factory((Provider) warehouseChangeAddressViewModelImplProvider, warehouseChangeUseCaseProvider, (Provider) defaultNavigationStreamProvider)));
      this.warehouseChangeAcknowledgeUseCaseProvider = new WarehouseChangeAcknowledgeUseCase_Factory(warehouseChangeRepoProvider, userDataRepoProvider, providesIoDispatcherProvider);
      this.factoryProvider13 = (InstanceFactory) InstanceFactory.create(new WarehouseChangeDetailViewModel_Factory_Impl(new WarehouseChangeDetailViewModel_Factory((Provider) warehouseChangeAddressViewModelImplProvider, warehouseChangeAcknowledgeUseCaseProvider, (Provider) defaultNavigationStreamProvider)));
      this.provideSupportMessengerProvider = new AppModule_ProvideSupportMessengerFactory(appModuleParam);
      this.updateUserDeliveryPreferenceUseCaseProvider = new UpdateUserDeliveryPreferenceUseCase_Factory(userDataRepoProvider, providesIoDispatcherProvider);
      this.getLeaveAtDoorWaiverUserCaseProvider = new GetLeaveAtDoorWaiverUserCase_Factory(userDataRepoProvider, providesIoDispatcherProvider);
      // The dispatcher comes first here, unlike its neighbours; the order follows this factory's
      // constructor, and the differing generic types keep a swap from compiling.
      this.acceptLeaveAtDoorWaiverUseCaseProvider = new AcceptLeaveAtDoorWaiverUseCase_Factory(providesIoDispatcherProvider, userDataRepoProvider);
      this.setAutoSchedulingUseCaseProvider = new SetAutoSchedulingUseCase_Factory(userDataRepoProvider, providesIoDispatcherProvider);
      // Takes Moshi directly as well as the authenticated API delegate.
      this.getAutoSchedulingOptionsUseCaseProvider = new GetAutoSchedulingOptionsUseCase_Factory(provideAuthenticatedApiProvider, provideJsonAdapterFactoryProvider, providesIoDispatcherProvider);
      // Nine inputs; the leave-at-door waiver use cases created here are also passed to
      // DeliverySchedulingViewModel.
      this.factoryProvider14 = (InstanceFactory) InstanceFactory.create(new AutoSchedulingViewModel_Factory_Impl(new AutoSchedulingViewModel_Factory(provideSupportMessengerProvider, userDataRepoProvider, updateUserDeliveryPreferenceUseCaseProvider, getLeaveAtDoorWaiverUserCaseProvider, acceptLeaveAtDoorWaiverUseCaseProvider, setAutoSchedulingUseCaseProvider, getAutoSchedulingOptionsUseCaseProvider, packagesRepoProvider, userDataUseCaseProvider)));
      // Runs on the main dispatcher; only the update-needed view model takes it.
      this.getAutoScheduleUpdateNeededUseCaseProvider = new GetAutoScheduleUpdateNeededUseCase_Factory(userDataRepoProvider, providesMainDispatcherProvider);
      this.factoryProvider15 = (InstanceFactory) InstanceFactory.create(new AutoScheduleUpdateNeededViewModel_Factory_Impl(new AutoScheduleUpdateNeededViewModel_Factory(getAutoScheduleUpdateNeededUseCaseProvider)));
      // SingleCheck-cached navigator built from the global context; the profile, review promo,
      // treats and terms factories take it, most through a raw cast.
      this.externalLinkNavigatorImplProvider = SingleCheck.provider(new ExternalLinkNavigatorImpl_Factory(provideGlobalContextProvider));
      this.factoryProvider16 = (InstanceFactory) InstanceFactory.create(new ProfileViewModel_Factory_Impl(new ProfileViewModel_Factory(userDataUseCaseProvider, logoutUseCaseProvider, externalLinkNavigatorImplProvider, userDataRepoProvider, defaultNavigationStreamProvider)));
      // The S3 API uses the base Retrofit, not the authenticated or unauthenticated ones, and is
      // cached once.
      this.provideS3ApiProvider = DoubleCheck.provider(new BaseNetworkModule_ProvideS3ApiFactory(provideRetrofitProvider));
      this.provideContentResolverProvider = new AppModule_ProvideContentResolverFactory(appModuleParam);
      // The profile image upload needs both the authenticated API and the S3 API, plus the content
      // resolver and the user data repository.
      this.updateUserProfileImageUseCaseProvider = new UpdateUserProfileImageUseCase_Factory(provideAuthenticatedApiProvider, provideS3ApiProvider, provideContentResolverProvider, userDataRepoProvider, providesIoDispatcherProvider);
      this.updateUserProfileDataUseCaseProvider = new UpdateUserProfileDataUseCase_Factory(userDataRepoProvider, providesIoDispatcherProvider);
      // Cached once, built from the global context; only ProfileEditViewModel takes it.
      this.fetchFileProvider = SingleCheck.provider(new FetchFileProvider_Factory(provideGlobalContextProvider));
      this.factoryProvider17 = (InstanceFactory) InstanceFactory.create(new ProfileEditViewModel_Factory_Impl(new ProfileEditViewModel_Factory(userDataUseCaseProvider, updateUserProfileImageUseCaseProvider, updateUserProfileDataUseCaseProvider, fetchFileProvider, defaultNavigationStreamProvider)));
      // PasswordChange takes the authenticated API delegate directly, next to the validator and
      // the login state use case.
      this.factoryProvider18 = (InstanceFactory) InstanceFactory.create(new PasswordChangeViewModel_Factory_Impl(new PasswordChangeViewModel_Factory(provideAuthenticatedApiProvider, formValidatorProvider, getLoginStateUseCaseProvider)));
      // Unscoped package groups use case; review status, review state, package history, packages
      // overview and both tutorial use cases take it.
      this.getPackageGroupsUseCaseProvider = new GetPackageGroupsUseCase_Factory(providesIoDispatcherProvider, packagesRepoProvider, sessionRepoProvider);
      this.googleReviewRepoProvider = DoubleCheck.provider(new GoogleReviewRepo_Factory(prefManagerProvider));
      this.provideInstallTimeProvider = new AppModule_ProvideInstallTimeFactory(appModuleParam);
      // The Play Store review repo takes the unscoped install time binding along with PrefManager.
      this.playStoreReviewRepoProvider = DoubleCheck.provider(new PlayStoreReviewRepo_Factory(prefManagerProvider, provideInstallTimeProvider));
      // The status use case feeds the Google review state use case on the next line, so the review
      // promo depends on both repositories.
      this.playStoreReviewStatusUseCaseProvider = new PlayStoreReviewStatusUseCase_Factory(getPackageGroupsUseCaseProvider, playStoreReviewRepoProvider, providesMainDispatcherProvider);
      this.googleReviewStateUseCaseProvider = new GoogleReviewStateUseCase_Factory(getPackageGroupsUseCaseProvider, googleReviewRepoProvider, playStoreReviewStatusUseCaseProvider, providesMainDispatcherProvider);
      this.googleReviewInteractionUseCaseProvider = new GoogleReviewInteractionUseCase_Factory(googleReviewRepoProvider);
      this.factoryProvider19 = (InstanceFactory) InstanceFactory.create(new ReviewPromoViewModel_Factory_Impl(new ReviewPromoViewModel_Factory((Provider) externalLinkNavigatorImplProvider, googleReviewStateUseCaseProvider, googleReviewInteractionUseCaseProvider)));
      this.refreshPackagesUseCaseProvider = new RefreshPackagesUseCase_Factory(packagesRepoProvider, userDataRepoProvider, providesIoDispatcherProvider);
      // No-argument transformer, left unscoped.
      this.packageGroupToViewStateTransformerProvider = new PackageGroupToViewStateTransformer_Factory();
      // Receipts come from the authenticated API through the delegate; the repo is shared.
      this.deliveryReceiptsRepoProvider = DoubleCheck.provider(new DeliveryReceiptsRepo_Factory(provideAuthenticatedApiProvider));
      this.packageDetailsUseCaseProvider = new PackageDetailsUseCase_Factory(userDataRepoProvider, deliveryReceiptsRepoProvider, packagesRepoProvider, providesIoDispatcherProvider);
      // Each date format is built from its pattern plus the locale. Pattern and format are both
      // SingleCheck-cached, so the pattern is worked out once and the format is built once from
      // it.
      this.provideSameYearDatePatternProvider = SingleCheck.provider(new AppModule_ProvideSameYearDatePatternFactory(appModuleParam, providePrimaryLocaleProvider));
      this.provideSameYearDateFormatProvider = SingleCheck.provider(new AppModule_ProvideSameYearDateFormatFactory(appModuleParam, provideSameYearDatePatternProvider, providePrimaryLocaleProvider));
      this.provideGeneralDatePatternProvider = SingleCheck.provider(new AppModule_ProvideGeneralDatePatternFactory(appModuleParam, providePrimaryLocaleProvider));
      this.provideGeneralDateFormatProvider = SingleCheck.provider(new AppModule_ProvideGeneralDateFormatFactory(appModuleParam, provideGeneralDatePatternProvider, providePrimaryLocaleProvider));
      // Takes the same-year and the general formats; the package details and status visualizer
      // transformers and DeliverySchedulingViewModel use it.
      this.dateDisplayStringResourceTransformerProvider = new DateDisplayStringResourceTransformer_Factory(provideSameYearDateFormatProvider, provideGeneralDateFormatProvider);
      // Unscoped, taking the window time formatter and the date display transformer; the package
      // history and packages overview factories both take it.
      this.packageDetailsToViewStateTransformerProvider = new PackageDetailsToViewStateTransformer_Factory(provideWindowTimeFormatProvider, dateDisplayStringResourceTransformerProvider);
      this.providePackageHistoryDatePatternProvider = SingleCheck.provider(new AppModule_ProvidePackageHistoryDatePatternFactory(appModuleParam, providePrimaryLocaleProvider));
      // The package history format follows the same pattern-then-format pairing; only
      // PackageHistoryViewModel takes it.
      this.providePackageHistoryDateFormatProvider = SingleCheck.provider(new AppModule_ProvidePackageHistoryDateFormatFactory(appModuleParam, providePackageHistoryDatePatternProvider, providePrimaryLocaleProvider));
      this.factoryProvider20 = (InstanceFactory) InstanceFactory.create(new PackageHistoryViewModel_Factory_Impl(new PackageHistoryViewModel_Factory(getPackageGroupsUseCaseProvider, refreshPackagesUseCaseProvider, packageGroupToViewStateTransformerProvider, packageDetailsUseCaseProvider, packageDetailsToViewStateTransformerProvider, providePackageHistoryDateFormatProvider, (Provider) defaultNavigationStreamProvider)));
      // DataStore cached by SingleCheck. AutoSchedulingReminderUseCase and StorageRepo both read
      // this one provider.
      this.providePreferencesDataStoreProvider = SingleCheck.provider(new AppModule_ProvidePreferencesDataStoreFactory(appModuleParam));
      this.autoSchedulingReminderUseCaseProvider = new AutoSchedulingReminderUseCase_Factory(providePreferencesDataStoreProvider, packagesRepoProvider, userDataRepoProvider);
      this.packageGroupToStatusVisualizerViewStateTransformerProvider = new PackageGroupToStatusVisualizerViewStateTransformer_Factory(dateDisplayStringResourceTransformerProvider, provideWindowTimeFormatProvider);
      // Returns takes both the default and IO dispatchers, as well as feature flags.
      this.returnsUseCaseProvider = new ReturnsUseCase_Factory(featureFlagRepoProvider, providesDefaultDispatcherProvider, providesIoDispatcherProvider);
      // BannersRepo reads feature flags, whose banner entry goes through the TimeUtils-backed
      // mapper.
      this.bannersRepoProvider = DoubleCheck.provider(new BannersRepo_Factory(featureFlagRepoProvider));
      this.getBannersUseCaseProvider = new GetBannersUseCase_Factory(providesIoDispatcherProvider, bannersRepoProvider);
      // Fourteen inputs, the widest fan-in here, spanning treats, warehouse, packages, reminders,
      // returns, banners and preferences.
      this.factoryProvider21 = (InstanceFactory) InstanceFactory.create(new PackagesOverviewViewModel_Factory_Impl(new PackagesOverviewViewModel_Factory(getTreatsUseCaseProvider, warehouseRepoProvider, getPackageGroupsUseCaseProvider, userDataUseCaseProvider, packageDetailsUseCaseProvider, packageDetailsToViewStateTransformerProvider, refreshPackagesUseCaseProvider, autoSchedulingReminderUseCaseProvider, packageGroupToViewStateTransformerProvider, packageGroupToStatusVisualizerViewStateTransformerProvider, prefManagerProvider, returnsUseCaseProvider, defaultNavigationStreamProvider, getBannersUseCaseProvider)));
      // Unscoped notification manager from the module and the global context; only
      // SettingsViewModel takes it.
      this.notificationManagerProvider = new AppModule_NotificationManagerFactory(appModuleParam, provideGlobalContextProvider);
      this.updateUserNotificationSettingsUseCaseProvider = new UpdateUserNotificationSettingsUseCase_Factory(userDataRepoProvider, providesMainDispatcherProvider);
      this.factoryProvider22 = (InstanceFactory) InstanceFactory.create(new SettingsViewModel_Factory_Impl(new SettingsViewModel_Factory(userDataUseCaseProvider, notificationManagerProvider, updateUserNotificationSettingsUseCaseProvider)));
      this.warehousePickupEnabledUseCaseProvider = new WarehousePickupEnabledUseCase_Factory(warehouseRepoProvider);
      this.getDeliveryOptionsUseCaseProvider = new GetDeliveryOptionsUseCase_Factory(packagesRepoProvider, providesIoDispatcherProvider);
      this.getDeliveryPreferenceUseCaseProvider = new GetDeliveryPreferenceUseCase_Factory(userDataRepoProvider, providesIoDispatcherProvider);
      this.schedulePackageUseCaseProvider = new SchedulePackageUseCase_Factory(packagesRepoProvider, providesIoDispatcherProvider);
      this.cancelPackageUseCaseProvider = new CancelPackageUseCase_Factory(packagesRepoProvider, providesIoDispatcherProvider);
      this.scheduleOversizeFeatureUseCaseProvider = new ScheduleOversizeFeatureUseCase_Factory(featureFlagRepoProvider, providesMainDispatcherProvider);
      // After-scheduling combines the warehouse repo with the oversize feature use case, which
      // DeliverySchedulingViewModel also takes directly.
      this.afterSchedulingUseCaseProvider = new AfterSchedulingUseCase_Factory(warehouseRepoProvider, scheduleOversizeFeatureUseCaseProvider, providesIoDispatcherProvider);
      this.getPackageUseCaseProvider = new GetPackageUseCase_Factory(packagesRepoProvider, providesIoDispatcherProvider);
      // Fifteen inputs; the leave-at-door, window format and date display providers are the same
      // ones handed to other factories above.
      this.factoryProvider23 = (InstanceFactory) InstanceFactory.create(new DeliverySchedulingViewModel_Factory_Impl(new DeliverySchedulingViewModel_Factory(provideWindowTimeFormatProvider, dateDisplayStringResourceTransformerProvider, warehousePickupEnabledUseCaseProvider, getDeliveryOptionsUseCaseProvider, getDeliveryPreferenceUseCaseProvider, getLeaveAtDoorWaiverUserCaseProvider, acceptLeaveAtDoorWaiverUseCaseProvider, schedulePackageUseCaseProvider, cancelPackageUseCaseProvider, afterSchedulingUseCaseProvider, scheduleOversizeFeatureUseCaseProvider, userDataRepoProvider, getPackageUseCaseProvider, userDataUseCaseProvider, defaultNavigationStreamProvider)));
      this.factoryProvider24 = (InstanceFactory) InstanceFactory.create(new TreatsViewModel_Factory_Impl(new TreatsViewModel_Factory((Provider) externalLinkNavigatorImplProvider, getTreatsUseCaseProvider)));
      this.pickupScanTutorialUseCaseProvider = new PickupScanTutorialUseCase_Factory(getPackageGroupsUseCaseProvider, providesIoDispatcherProvider, prefManagerProvider);
      this.factoryProvider25 = (InstanceFactory) InstanceFactory.create(new PickupScanTutorialViewModel_Factory_Impl(new PickupScanTutorialViewModel_Factory(pickupScanTutorialUseCaseProvider)));
      // The oversize tutorial takes both the IO and default dispatchers, plus package groups,
      // oversize feature and preferences.
      this.oversizeTutorialUseCaseProvider = new OversizeTutorialUseCase_Factory(getPackageGroupsUseCaseProvider, scheduleOversizeFeatureUseCaseProvider, prefManagerProvider, providesIoDispatcherProvider, providesDefaultDispatcherProvider);
      this.factoryProvider26 = (InstanceFactory) InstanceFactory.create(new OversizeModalsViewModel_Factory_Impl(new OversizeModalsViewModel_Factory(oversizeTutorialUseCaseProvider, scheduleOversizeFeatureUseCaseProvider)));
      // CsatRepo is a shared instance over the authenticated API delegate; four CSAT use cases
      // below read it.
      this.csatRepoProvider = DoubleCheck.provider(new CsatRepo_Factory(provideAuthenticatedApiProvider));
      this.getCsatUseCaseProvider = new GetCsatUseCase_Factory(csatRepoProvider, providesIoDispatcherProvider);
      // Reason submissions use the main dispatcher, while getting and submitting CSAT use IO.
      this.getCsatReasonSubmissionsUseCaseProvider = new GetCsatReasonSubmissionsUseCase_Factory(csatRepoProvider, providesMainDispatcherProvider);
      // SubmitCsat also takes GoogleReviewRepo; both CSAT view model factories take this provider.
      this.submitCsatUseCaseProvider = new SubmitCsatUseCase_Factory(csatRepoProvider, googleReviewRepoProvider, providesIoDispatcherProvider);
      this.factoryProvider27 = (InstanceFactory) InstanceFactory.create(new ResidentCsatPromoViewModel_Factory_Impl(new ResidentCsatPromoViewModel_Factory(userDataUseCaseProvider, getCsatUseCaseProvider, getCsatReasonSubmissionsUseCaseProvider, (Provider) defaultNavigationStreamProvider, submitCsatUseCaseProvider)));
      this.getCsatReasonCodesUseCaseProvider = new GetCsatReasonCodesUseCase_Factory(csatRepoProvider);
      this.factoryProvider28 = (InstanceFactory) InstanceFactory.create(new ResidentCsatDetailViewModel_Factory_Impl(new ResidentCsatDetailViewModel_Factory(submitCsatUseCaseProvider, getCsatReasonCodesUseCaseProvider, (Provider) defaultNavigationStreamProvider)));
      // Unscoped, so the accept and get terms use cases each reach this factory through a raw
      // Provider cast, with no shared cache here.
      this.termsRepoImplProvider = new TermsRepoImpl_Factory(userDataRepoProvider, provideAuthenticatedApiProvider);
      this.acceptTermsUseCaseProvider = new AcceptTermsUseCase_Factory((Provider) termsRepoImplProvider, providesIoDispatcherProvider);
      this.getTermsUseCaseProvider = new GetTermsUseCase_Factory((Provider) termsRepoImplProvider, providesIoDispatcherProvider);
      this.factoryProvider29 = (InstanceFactory) InstanceFactory.create(new TermsAndConditionsViewModel_Factory_Impl(new TermsAndConditionsViewModel_Factory(acceptTermsUseCaseProvider, (Provider) externalLinkNavigatorImplProvider, getTermsUseCaseProvider)));
      this.factoryProvider30 = (InstanceFactory) InstanceFactory.create(new ResidentPickupCodeViewModel_Factory_Impl(new ResidentPickupCodeViewModel_Factory(userDataUseCaseProvider)));
      // One TelnyxClient for the component under DoubleCheck; SupportRepo is its only consumer
      // here.
      this.provideTelnyxClientProvider = DoubleCheck.provider(new AppModule_ProvideTelnyxClientFactory(appModuleParam));
      // SupportRepo is shared by all six call use cases and by the two Ada use case factories
      // created inline for factoryProvider37.
      this.supportRepoProvider = DoubleCheck.provider(new SupportRepo_Factory(provideTelnyxClientProvider, prefManagerProvider));
      // Connect and call use cases both combine SupportRepo with the user data repo and run on the
      // main dispatcher.
      this.supportCallConnectUseCaseProvider = new SupportCallConnectUseCase_Factory(supportRepoProvider, userDataRepoProvider, providesMainDispatcherProvider);
      this.supportCallUseCaseProvider = new SupportCallUseCase_Factory(supportRepoProvider, userDataRepoProvider, providesMainDispatcherProvider);
      this.supportCallGetMuteAndSpeakerStatusUseCaseProvider = new SupportCallGetMuteAndSpeakerStatusUseCase_Factory(supportRepoProvider, providesMainDispatcherProvider);
      this.callMuteUseCaseProvider = new CallMuteUseCase_Factory(supportRepoProvider, providesMainDispatcherProvider);
      this.callSpeakerUseCaseProvider = new CallSpeakerUseCase_Factory(supportRepoProvider, providesMainDispatcherProvider);
      // The tone use case takes no dispatcher, only SupportRepo.
      this.supportCallToneUseCaseProvider = new SupportCallToneUseCase_Factory(supportRepoProvider);
      // Seven inputs: six call use cases and the navigation stream.
      this.factoryProvider31 = (InstanceFactory) InstanceFactory.create(new SupportCallViewModel_Factory_Impl(new SupportCallViewModel_Factory(supportCallConnectUseCaseProvider, supportCallUseCaseProvider, supportCallGetMuteAndSpeakerStatusUseCaseProvider, callMuteUseCaseProvider, callSpeakerUseCaseProvider, supportCallToneUseCaseProvider, (Provider) defaultNavigationStreamProvider)));
      // Subscriptions and prices both come from the authenticated API delegate on the IO
      // dispatcher.
      this.getSubscriptionsUseCaseProvider = new GetSubscriptionsUseCase_Factory(provideAuthenticatedApiProvider, providesIoDispatcherProvider);
      this.factoryProvider32 = (InstanceFactory) InstanceFactory.create(new StorageOverviewViewModel_Factory_Impl(new StorageOverviewViewModel_Factory(getSubscriptionsUseCaseProvider, defaultNavigationStreamProvider, userDataUseCaseProvider)));
      this.getPricesUseCaseProvider = new GetPricesUseCase_Factory(provideAuthenticatedApiProvider, providesIoDispatcherProvider);
      this.getStorageFeatureUseCaseProvider = new GetStorageFeatureUseCase_Factory(featureFlagRepoProvider, providesMainDispatcherProvider);
      // Posting a subscription takes the global context as well as the API and user data
      // repository.
      this.postSubscriptionUseCaseProvider = new PostSubscriptionUseCase_Factory(provideAuthenticatedApiProvider, userDataRepoProvider, provideGlobalContextProvider, providesIoDispatcherProvider);
      // StorageRepo uses the authenticated API and the shared DataStore; the coupon use cases
      // below all go through it.
      this.storageRepoProvider = DoubleCheck.provider(new StorageRepo_Factory(provideAuthenticatedApiProvider, providePreferencesDataStoreProvider));
      this.getCouponCodeUseCaseProvider = new GetCouponCodeUseCase_Factory(storageRepoProvider, providesIoDispatcherProvider);
      // Coupon testing runs on the main dispatcher, while getting a coupon uses IO.
      this.testCouponCodeUseCaseProvider = new TestCouponCodeUseCase_Factory(storageRepoProvider, providesMainDispatcherProvider);
      // Six inputs; this wrapper is what storageCartViewModel returns.
      this.factoryProvider33 = (InstanceFactory) InstanceFactory.create(new StorageCartViewModel_Factory_Impl(new StorageCartViewModel_Factory(getPricesUseCaseProvider, defaultNavigationStreamProvider, getStorageFeatureUseCaseProvider, postSubscriptionUseCaseProvider, getCouponCodeUseCaseProvider, testCouponCodeUseCaseProvider)));
      this.factoryProvider34 = (InstanceFactory) InstanceFactory.create(new StoragePromoViewModel_Factory_Impl(new StoragePromoViewModel_Factory(prefManagerProvider, hasStorageUseCaseProvider, getStorageFeatureUseCaseProvider, getBuildingUseCaseProvider, (Provider) defaultNavigationStreamProvider)));
      // Unscoped and taking only StorageRepo; both GlobalNavigationViewModel and
      // StoragePromoCardsViewModel take it.
      this.cacheCouponCodeUseCaseProvider = new CacheCouponCodeUseCase_Factory(storageRepoProvider);
      this.factoryProvider35 = (InstanceFactory) InstanceFactory.create(new GlobalNavigationViewModel_Factory_Impl(new GlobalNavigationViewModel_Factory(hasStorageUseCaseProvider, cacheCouponCodeUseCaseProvider, userDataUseCaseProvider, (Provider) defaultNavigationStreamProvider)));
      this.setStorageCouponPromoDismissedUseCaseProvider = new SetStorageCouponPromoDismissedUseCase_Factory(storageRepoProvider, providesIoDispatcherProvider);
      // The coupon promo check combines StorageRepo with HasStorage, so it shares HasStorage's
      // flag, session and preference inputs.
      this.getStorageCouponPromoNeededUseCaseProvider = new GetStorageCouponPromoNeededUseCase_Factory(storageRepoProvider, hasStorageUseCaseProvider, providesIoDispatcherProvider);
      this.factoryProvider36 = (InstanceFactory) InstanceFactory.create(new StoragePromoCardsViewModel_Factory_Impl(new StoragePromoCardsViewModel_Factory(cacheCouponCodeUseCaseProvider, setStorageCouponPromoDismissedUseCaseProvider, getStorageCouponPromoNeededUseCaseProvider, (Provider) defaultNavigationStreamProvider)));
      // The Ada support chat (routes support, support?greeting=...).
      this.factoryProvider37 = (InstanceFactory) InstanceFactory.create(new AdaViewModel_Factory_Impl(new AdaViewModel_Factory(userDataUseCaseProvider, getLoginStateUseCaseProvider, new CheckAdaClearRequiredUseCase_Factory(supportRepoProvider), new OnAdaClearedUseCase_Factory(supportRepoProvider))));
    }

    /**
     * Returns the one wrapper held by factoryProvider33, the same object on each call. The cast
     * holds because initialize stores a StorageCartViewModel_Factory_Impl there; calling this
     * before initialize finishes would hit a null field.
     */
    public final StorageCartViewModel.Factory storageCartViewModel() {
      return (StorageCartViewModel.Factory) factoryProvider33.get();
    }
}
