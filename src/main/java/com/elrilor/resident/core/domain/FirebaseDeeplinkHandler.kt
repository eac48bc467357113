package com.elrilor.resident.core.domain

class FirebaseDeeplinkHandler() : DeeplinkHandler()
