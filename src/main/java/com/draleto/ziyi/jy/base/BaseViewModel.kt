/*
 * Shared parent of the app's view models, giving each one access to the Application.
 */
package com.draleto.ziyi.jy.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(app: Application) : AndroidViewModel(app)
