package kr.co.talvorix.common.ui.listener

/**
 * Marker type for the payloads passed through the UI listeners.
 */
interface ModuleData
