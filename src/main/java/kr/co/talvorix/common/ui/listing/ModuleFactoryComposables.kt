/*
 * Each factory here returns a @Composable lambda typed to one module data class. That lambda
 * passes its argument to the wrapper composable of the same name in this package. Callers can
 * store the lambdas per module type and invoke them later, but only from inside composition.
 */
package kr.co.talvorix.common.ui.listing

import androidx.compose.runtime.Composable
import kr.co.talvorix.arklibrary.arch.data.ErrorModuleData
import kr.co.talvorix.data.module.FooterModule
import kr.co.talvorix.data.module.v2.BigBannerV5Data
import app.module.data.BandBannerPageData
import app.module.data.ThreeRowItemListModuleData
import app.module.data.TimeDealData
import app.module.data.TimeDealV2Data
import app.module.data.TitleModuleData

// Composable content lambdas that the module factory renders per module type.

fun titleModuleLambda(): @Composable (TitleModuleData) -> Unit = { TitleModuleLambda(it) }

/**
 * The footer wrapper keeps apart the data class and the drawing composable, which are both named
 * FooterModule.
 */
fun footerModuleLambda(): @Composable (FooterModule) -> Unit = { FooterModuleLambda(it) }

fun bigBannerV5Lambda(): @Composable (BigBannerV5Data) -> Unit = { BigBannerV5Lambda(it) }

fun timeDealLambda(): @Composable (TimeDealData) -> Unit = { TimeDealLambda(it) }

fun errorModuleLambda(): @Composable (ErrorModuleData) -> Unit = { ErrorModuleLambda(it) }

fun threeRowItemListLambda(): @Composable (ThreeRowItemListModuleData) -> Unit = { ThreeRowItemListLambda(it) }

fun bandBannerLambda(): @Composable (BandBannerPageData) -> Unit = { BandBannerLambda(it) }

fun timeDealV2Lambda(): @Composable (TimeDealV2Data) -> Unit = { TimeDealV2Lambda(it) }
