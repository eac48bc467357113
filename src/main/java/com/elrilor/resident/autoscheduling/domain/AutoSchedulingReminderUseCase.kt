/*
 * Turns the DataStore preferences stream into a reminder for 1, 5 or 10 packages, and records
 * which reminders were shown and when tracking started. Each preference emission passes through
 * ReminderMappedFlow into ReminderMappingCollector. The collector reads three shown flags and
 * emits the first reminder not yet marked, or null when all three are set. storeReminderShown
 * writes that reminder's prefKey as true, so the next emission moves on to the following
 * threshold.
 */
package com.elrilor.resident.autoscheduling.domain

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import com.elrilor.resident.core.domain.UserDataRepo
import com.elrilor.resident.packages.domain.FetchPackage
import com.elrilor.resident.packages.domain.PackageGroup
import com.elrilor.resident.packages.domain.PackagesRepo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * El caso de uso para obtener el recordatorio.
 *
 * Tiene que pasar por varios flows para poder decidir si hay que mostrar un recordatorio o no.
 *
 * Una vez mostrado un recordatorio se guarda en las prefs, para que cuando se ejecute de nuevo
 * podamos decidir si toca mostrar otra alerta.
 */
class AutoSchedulingReminderUseCase(
    val dataStore: DataStore<Preferences>,
    val packagesRepo: PackagesRepo,
    val userDataRepo: UserDataRepo,
) {

    /**
     * DataStore re-emits whenever the stored preferences change, so marking a reminder as shown
     * produces a new value for collectors.
     */
    fun checkAutoSchedulingReminderNeeded(): Flow<Reminder?> = dataStore.data.mapToReminder()

    suspend fun storePackageOffsetTime(offsetTime: Long) {
        // Writes under the same key that the collector reads back as offsetTime.
        dataStore.edit { prefs -> PackageOffsetTimeStore(offsetTime)(prefs) }
    }

    suspend fun storeReminderShown(reminder: Reminder) {
        dataStore.edit { prefs -> ReminderShownStore(reminder)(prefs) }
    }

    // Un mapper para obtener el Reminder desde el data store.
    private fun Flow<Preferences>.mapToReminder() = ReminderMappedFlow(this)

    data class Reminder(val packageCount: Int, val prefKey: String, val offsetTime: Long)

    private class ReminderMappingCollector<T>(
        private val collector: FlowCollector<Reminder?>,
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // The cast relies on the upstream being a Flow of Preferences, which
            // ReminderMappedFlow guarantees.
            val prefs = value as Preferences
            // Falls back to -1 when no tracking start has been stored yet.
            val offsetTime = prefs[longPreferencesKey("auto_scheduling_reminder_tracking_start")]
                ?: -1L
            val alert1Shown = prefs[booleanPreferencesKey("auto_scheduling_reminder_shown_first")] ?: false
            val alert5Shown = prefs[booleanPreferencesKey("auto_scheduling_reminder_shown_second")] ?: false
            val alert10Shown = prefs[booleanPreferencesKey("auto_scheduling_reminder_shown_third")] ?: false
            // The checks run in order. For example, first flag true and second false gives
            // Reminder(5, "auto_scheduling_reminder_shown_second", offsetTime). A later flag set
            // on its own does not skip an earlier reminder.
            val reminder: Reminder? = when {
                !alert1Shown -> Reminder(1, "auto_scheduling_reminder_shown_first", offsetTime)
                !alert5Shown -> Reminder(5, "auto_scheduling_reminder_shown_second", offsetTime)
                !alert10Shown -> Reminder(10, "auto_scheduling_reminder_shown_third", offsetTime)
                else -> null
            }
            collector.emit(reminder)
        }
    }

    private class ReminderMappedFlow(private val upstream: Flow<Preferences>) : Flow<Reminder?> {
        override suspend fun collect(collector: FlowCollector<Reminder?>) {
            upstream.collect(ReminderMappingCollector(collector))
        }
    }

    // Une la primera lista con los paquetes de todos los grupos.
    private class ReminderPackageMerger {
        operator fun invoke(
            first: List<FetchPackage>,
            groups: List<PackageGroup>,
        ): List<FetchPackage> {
            // Keeps the first list in order, then appends every group's packages in group order,
            // without removing duplicates.
            val merged = arrayListOf<FetchPackage>()
            merged.addAll(first)
            val packagesOnTheWay = arrayListOf<FetchPackage>()
            groups.forEach { group -> packagesOnTheWay.addAll(group.packages) }
            merged.addAll(packagesOnTheWay)
            return merged
        }
    }

    private class ReminderShownStore(private val reminder: Reminder) {
        operator fun invoke(prefs: MutablePreferences) {
            val prefKey = reminder.prefKey
            // The key name comes from the reminder, so it must match one of the flags read in the
            // collector for the change to move the sequence on.
            val key = booleanPreferencesKey(prefKey)
            prefs[key] = true
        }
    }

    private class PackageOffsetTimeStore(private val offsetTime: Long) {
        operator fun invoke(prefs: MutablePreferences) {
            val key = longPreferencesKey("auto_scheduling_reminder_tracking_start")
            prefs[key] = offsetTime
        }
    }
}
