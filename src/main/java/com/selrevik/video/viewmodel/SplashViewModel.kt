package com.selrevik.video.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The splash's state: the identity (oid), or null when it could not be had. */
class SplashViewModel : ViewModel() {
    val identityState = MutableLiveData<String?>()
}
