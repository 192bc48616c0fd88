/*
 * Combines the four module callback interfaces with Serializable into a single listener type,
 * which UiEventHub implements.
 */
package kr.co.talvorix.common.ui.listener

import java.io.Serializable

interface UiEventListener : Serializable,
    ItemListener,
    PositionsListener,
    ScrollListener,
    ModuleActionListener
