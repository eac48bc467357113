package com.elrilor.resident.treats.domain

import com.elrilor.resident.core.data.PrefManager
import com.elrilor.resident.featureflags.domain.FeatureFlagRepo
import com.elrilor.resident.treats.data.TreatsApi
import com.elrilor.resident.treats.data.mapper.TreatsMapper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.max
import kotlin.math.min
import timber.log.Timber

class TreatsRepo(
  private val prefManager: PrefManager,
  private val treatsApi: TreatsApi,
  private val treatsMapper: TreatsMapper,
  featureFlagRepo: FeatureFlagRepo,
) {
  private val _treats = MutableStateFlow(TreatsInfo(prefManager.isFirstTreat, emptyList()))
  val treats: StateFlow<TreatsInfo> = _treats.asStateFlow()

  private var loadCount = 0
  private var cachedMetaTreats: List<TreatMeta> = emptyList()

  private val treatMutexes = mutableMapOf<TreatMeta, Mutex>()
  private val mainMutex = Mutex()
  private var cachedDetailedTreats = mutableMapOf<TreatMeta, Treat?>()

  init {
    // Pick the first treats feature out of the user's features and react whenever it changes.
    featureFlagRepo.userFeatures
      .map { features -> features.values.filterIsInstance<TreatsUserFeature>().firstOrNull() }
      .distinctUntilChanged()
      .onEach { handleTreatsFeature(it) }
      .launchIn(GlobalScope)
  }

  private suspend fun handleTreatsFeature(newFeature: TreatsUserFeature?) {
    val availableTreats = newFeature?.availableTreats ?: emptyList()
    cachedMetaTreats = availableTreats
    // Reloads with the largest count ever requested, so a feature change re-resolves as many
    // treats as were shown before.
    requestLoadTreats(loadCount) // requestLoadTreats() handles the max-of-two logic.
    prefManager.hasTreats = availableTreats.isNotEmpty()
  }

  suspend fun requestLoadTreats(treatCount: Int) {
    // loadCount only grows, and this call loads loadCount: after requests for 4 then
    // 2, loadCount stays 4 and this call loads 4.
    loadCount = max(treatCount, loadCount) // Remember the max ever-requested count.
    // Takes the first loadCount metas, capped at the list size: with 5 metas, a largest request
    // of 3 loads 3 and a largest request of 10 loads all 5.
    val treatsToLoad = cachedMetaTreats.subList(0, min(loadCount, cachedMetaTreats.size))
    coroutineScope {
      // The second level of protection - making sure other threads wait while any one treat
      // gets fully resolved to a Treat.
      val newTreats = treatsToLoad.map {
        // Make sure that the individual treat we're dealing with is protected by a mutex,
        //  such that a given thread waits while any data for that particular treat is being
        //  fetched.
        val treatSpecificMutex: Mutex
        // The first level of protection - make sure that *creating* or *getting* the
        // treat-specific mutex (from the map) is safe from mutli-threading.
        mainMutex.withLock {
          treatSpecificMutex = treatMutexes[it] ?: Mutex().also { mutex -> treatMutexes[it] = mutex }
        }
        async {
          try {
            treatSpecificMutex.withLock {
              val cachedTreat = cachedDetailedTreats[it]
              val actualTreat = if (cachedTreat != null) {
                cachedTreat
              } else {
                val treatDto = treatsApi.loadTreat(it.treatBundleUrl + "/treat-definition.json")
                treatsMapper.treatsDtoToDomain(it, treatDto)
              }
              cachedDetailedTreats[it] = actualTreat
              actualTreat
            }
          } catch (t: Throwable) {
            Timber.e(t, "Failed to load treat data for ${it.treatBundleUrl}")
            null
          }
        }
      }
      // Failed treats are dropped, so the list can be shorter than requested; order follows
      // cachedMetaTreats.
      val loadedTreats = newTreats.awaitAll().filterNotNull()
      // Replaces the whole list; since loadCount never shrinks, a smaller request keeps what is published.
      _treats.value = TreatsInfo(prefManager.isFirstTreat, loadedTreats)
    }
  }
}
