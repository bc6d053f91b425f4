package com.selrevik.video.viewmodel.login

import androidx.lifecycle.ViewModel

/**
 * Owned by the login and register sheets; its scope runs their login, send-code and register tasks.
 */
class LoginViewModel : ViewModel()
