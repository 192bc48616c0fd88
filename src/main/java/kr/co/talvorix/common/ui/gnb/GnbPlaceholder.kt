/*
 * GnbPlaceholder is an empty class whose only trait is implementing GnbMarker.
 */
package kr.co.talvorix.common.ui.gnb

class GnbPlaceholder: GnbMarker
