/*
 * Exposes onboarding flags, promo and review state, and a few stored strings as properties whose
 * delegates read and write keys in one of two private SharedPreferences files. Most values live in
 * the tutorial file, while the viewed treat and the review counters live in the session file.
 */
package com.elrilor.resident.core.data

import android.content.Context

/**
 * Backing storage for app preferences.
 */
class PrefManager(private val context: Context) {

  companion object {
    private const val TUTORIAL_DATA = "tutorial"

    private const val SESSION_DATA = "session"
  }

  /**
   * Although lazy, both preference files are opened while PrefManager is constructed, because the
   * property delegates below receive these values during initialization.
   */
  val sessionDataPrefs by lazy {
    context.getSharedPreferences(SESSION_DATA, Context.MODE_PRIVATE)
  }

  val tutorialDataPrefs by lazy {
    context.getSharedPreferences(TUTORIAL_DATA, Context.MODE_PRIVATE)
  }

  var hasShownTutorial: Boolean by BooleanPersistence(tutorialDataPrefs, "introScreens", false)

  var isFirstDelivery: Boolean by BooleanPersistence(tutorialDataPrefs, "firstDelivery", true)

  var leaveAtDoorWaiver: String? by StringPersistence(tutorialDataPrefs, "leaveAtDoorWaiver")

  var showPickupScanTutorial: Boolean by BooleanPersistence(tutorialDataPrefs, "scanPickup", true)

  var isFirstOversize: Boolean by BooleanPersistence(tutorialDataPrefs, "firstOversize", true)

  var acceptedWarehouseAddress: String? by StringPersistence(tutorialDataPrefs, "acknowledgedWarehouseAddress")

  var isFirstTreat: Boolean by BooleanPersistence(tutorialDataPrefs, "firstTreat", true)

  var hasTreats: Boolean by BooleanPersistence(tutorialDataPrefs, "hasTreats", false)

  /**
   * Kept in the session file, unlike the other treat flags, with -1 passed as its default.
   */
  var viewedTreat: Int by IntPersistence(sessionDataPrefs, "viewedTreat", -1)

  var storagePromoSeen: Boolean by BooleanPersistence(tutorialDataPrefs, "storagePromo2Shown", false)

  var hasStorage: Boolean by BooleanPersistence(tutorialDataPrefs, "hasStorage", false)

  var reviewPromptState: Int by IntPersistence(sessionDataPrefs, "reviewPromptState", 0)

  var playStoreReviewState: Int by IntPersistence(sessionDataPrefs, "playStoreReviewState", 0)

  var playStoreReviewMostRecent: Long by LongPersistence(sessionDataPrefs)

  var shouldResetAda: Boolean by BooleanPersistence(tutorialDataPrefs, "shouldResetAda", true)
}
