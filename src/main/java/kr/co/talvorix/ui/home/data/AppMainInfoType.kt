/*
 * Captures the AppMainInfo type through Gson's TypeToken so JSON parsing can target it.
 */
package kr.co.talvorix.ui.home.data

import app.diff.AppMainInfo
import com.google.gson.reflect.TypeToken

class AppMainInfoType : TypeToken<AppMainInfo>()
