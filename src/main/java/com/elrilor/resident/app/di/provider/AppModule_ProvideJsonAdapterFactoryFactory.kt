/*
 * Builds the Moshi instance used to read and write JSON. It registers date, time-zone, instant,
 * enum, delivery-window, session and authentication adapters plus two polymorphic factories. Two
 * adapters come from constructor providers, while the rest come from the shared InstanceHolder
 * providers stored in fields. get() first pulls every adapter from its provider and then adds them
 * all to one Moshi.Builder. Moshi asks the registered adapters in the order they were added and
 * uses the first that claims a type, so the order of the add calls decides which adapter wins when
 * two could handle the same type.
 */
package com.elrilor.resident.app.di.provider

import com.elrilor.resident.auth.data.AuthenticationDataDto
import com.elrilor.resident.auth.data.jsonadapter.AuthenticationDataAdapter
import com.elrilor.resident.auth.data.jsonadapter.AuthenticationDataAdapter_Factory
import com.elrilor.resident.auth.data.jsonadapter.SessionDataAdapter
import com.elrilor.resident.banner.data.models.BannersUserFeatureFlagDto
import com.elrilor.resident.core.data.SerializedForm
import com.elrilor.resident.core.data.UserFeatureDto
import com.elrilor.resident.core.data.jsonadapters.EnumCodeAdapterFactory
import com.elrilor.resident.core.data.jsonadapters.EnumCodeAdapterFactory_Factory
import com.elrilor.resident.core.data.jsonadapters.InstantAdapter
import com.elrilor.resident.core.data.jsonadapters.InstantAdapter_Factory
import com.elrilor.resident.core.data.jsonadapters.ServerDateTimeAdapter
import com.elrilor.resident.core.data.jsonadapters.ZoneIdAdapter
import com.elrilor.resident.core.data.jsonadapters.ZoneIdAdapter_Factory
import com.elrilor.resident.featureflags.data.FeatureFlagDateAdapter
import com.elrilor.resident.featureflags.data.FeatureFlagDateAdapter_Factory
import com.elrilor.resident.packages.data.jsonadapter.WarehouseDeliveryWindowsAdapter
import com.elrilor.resident.packages.data.jsonadapter.WarehouseDeliveryWindowsAdapter_Factory
import com.elrilor.resident.returns.data.ReturnsUserFeatureFlagDto
import com.elrilor.resident.scheduling.data.ScheduleOversizeFeatureFlagDto
import com.elrilor.resident.storage.data.StorageUserFeatureFlagDto
import com.elrilor.resident.support.data.ConciergeUserFeatureFlagDto
import com.elrilor.resident.treats.data.TreatsUserFeatureFlagDto
import com.elrilor.resident.warehouse_change.data.WarehouseChangeUserFeatureDto
import com.elrilor.resident.warehouse_pickup.data.DisableWarehousePickupUserFeatureDto
import com.elrilor.resident.warehouse_pickup.data.ServiceDelayUserFeatureDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import dagger.internal.Factory
import javax.inject.Provider

class AppModule_ProvideJsonAdapterFactoryFactory(
    val  module: AppModule,
    val sessionDataAdapterProvider: Provider<SessionDataAdapter>,
    val dateTimeAdapterProvider: Provider<ServerDateTimeAdapter>
) : Factory<Moshi> {
    /**
     * These providers are fixed to the shared InstanceHolder instances rather than passed in, so
     * only the session and date-time adapters can be swapped through the constructor.
     */
    val authenticationDataAdapterProvider:
            Provider<AuthenticationDataAdapter> = AuthenticationDataAdapter_Factory.InstanceHolder.INSTANCE

    val zoneIdAdapterProvider: Provider<ZoneIdAdapter> = ZoneIdAdapter_Factory.InstanceHolder.INSTANCE

    val enumAdapterFactoryProvider:
            Provider<EnumCodeAdapterFactory> = EnumCodeAdapterFactory_Factory.InstanceHolder.INSTANCE

    val warehouseDeliveryWindowsAdapterProvider:
            Provider<WarehouseDeliveryWindowsAdapter> = WarehouseDeliveryWindowsAdapter_Factory.InstanceHolder.INSTANCE

    val instantAdapterProvider: Provider<InstantAdapter> = InstantAdapter_Factory.InstanceHolder.INSTANCE

    val featureFlagDateAdapterProvider:
            Provider<FeatureFlagDateAdapter> = FeatureFlagDateAdapter_Factory.InstanceHolder.INSTANCE

    /**
     * Each call builds a new Moshi from a fresh Builder.
     */
    override fun get(): Moshi {
        val authenticationDataAdapter: AuthenticationDataAdapter = authenticationDataAdapterProvider.get()
        val sessionDataAdapter: SessionDataAdapter = sessionDataAdapterProvider.get()
        val zoneIdAdapter: ZoneIdAdapter = zoneIdAdapterProvider.get()
        val dateTimeAdapter: ServerDateTimeAdapter = dateTimeAdapterProvider.get()
        val enumCodeAdapterFactory: EnumCodeAdapterFactory = enumAdapterFactoryProvider.get()
        val warehouseDeliveryWindowsAdapter: WarehouseDeliveryWindowsAdapter =
            warehouseDeliveryWindowsAdapterProvider.get()
        val instantAdapter: InstantAdapter = instantAdapterProvider.get()
        val featureFlagDateAdapter: FeatureFlagDateAdapter = featureFlagDateAdapterProvider.get()
        return Moshi.Builder().apply {
            // Registered first, so Moshi consults it before every other adapter in this builder.
            add(featureFlagDateAdapter)

            // Decodes each UserFeatureDto by reading its featureName string and picking the
            // subtype bound to that label. For example, {"featureName":"storage-by-building-v2"}
            // becomes StorageUserFeatureFlagDto. No default value is set, so an unlisted label
            // makes parsing fail. A new feature flag type needs its own withSubtype line here.
            add(PolymorphicJsonAdapterFactory.of(UserFeatureDto::class.java, "featureName")
                .withSubtype(ConciergeUserFeatureFlagDto::class.java, "concierge-building")
                .withSubtype(BannersUserFeatureFlagDto::class.java, "residentBanner")
                .withSubtype(StorageUserFeatureFlagDto::class.java, "storage-by-building-v2")
                .withSubtype(ReturnsUserFeatureFlagDto::class.java, "returns-by-building")
                .withSubtype(WarehouseChangeUserFeatureDto::class.java, "warehouse-address-changed")
                .withSubtype(DisableWarehousePickupUserFeatureDto::class.java, "disable-warehouse-pickup")
                .withSubtype(ServiceDelayUserFeatureDto::class.java, "display-service-delay-message")
                .withSubtype(TreatsUserFeatureFlagDto::class.java, "treats-targeted-list")
                .withSubtype(ScheduleOversizeFeatureFlagDto::class.java, "ovs-scheduling-flow")
            )
            // The project's own polymorphic factory for AuthenticationDataDto, with only the
            // Active and PermanentPasswordRequired subtypes listed. The set holding the
            // SerializedForm class is passed through to that factory as it stands.
            add(
                com.elrilor.resident.core.data.PolymorphicJsonAdapterFactory(
                    AuthenticationDataDto::class.java,
                    listOf(
                        AuthenticationDataDto.Active::class.java,
                        AuthenticationDataDto.PermanentPasswordRequired::class.java
                    ),
                    setOf(SerializedForm::class)
                )
            )
            // The remaining adapters are added after both polymorphic factories, so they only get
            // the types that the earlier entries did not claim.
            add(authenticationDataAdapter)
            add(sessionDataAdapter)
            add(zoneIdAdapter)
            add(dateTimeAdapter)
            add(enumCodeAdapterFactory)
            add(warehouseDeliveryWindowsAdapter)
            add(instantAdapter)
        }.build()
    }
}
