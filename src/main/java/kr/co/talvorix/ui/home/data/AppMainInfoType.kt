package kr.co.talvorix.ui.home.data

import app.diff.AppMainInfo
import typeinfo.TypeHolder

/**
 * Names the AppMainInfo type that loadAppMainInfo passes to Arkson.
 */
class AppMainInfoType : TypeHolder<AppMainInfo>()
