/*
 * Holds the link targets a footer list item needs. Every field has a default: most are fetched
 * from Config.UrlConfig2.UrlProvider, and the rest are fixed literal URLs. Kotlin evaluates these
 * defaults on each construction, so provider values are read again for every new instance. The
 * customer center URL gets "?click=footer_service" appended. The login and social links are
 * private, so callers cannot read them directly. Implementing ArkItem lets the footer sit in an
 * ArkItem list.
 */
package kr.co.talvorix.data.module

import config.Config
import app.fieldnaming.NameCase
import app.fieldnaming.NamingStrategy
import kr.co.talvorix.arklibrary.arch.list.ArkItem

/**
 * isExpanded is the only var. Because data class equality and hashCode include it, toggling it
 * makes the same footer unequal to an unexpanded copy.
 */
@NamingStrategy(strategy = NameCase.LOWER_CAMEL)
data class FooterModule(
    val campaignUrl : String = Config.UrlConfig2.UrlProvider.getCampaignUrl(),
    private val loginUrl : String = Config.UrlConfig2.UrlProvider.getLoginUrl(),
    val errorReportUrl : String = Config.UrlConfig2.UrlProvider.getErrorReportUrl(),
    val customerCenterUrl : String = Config.UrlConfig2.UrlProvider.getCustomerCenterUrl()+ "?click=footer_service",
    val checkBusinessInfoUrl : String = "https://www.ftc.go.kr/bizCommPop.do?wrkr_no=1234567890",
    val shinHanBankUrl : String = "https://s3.ap-northeast-2.amazonaws.com/exampleshop-ux/img/front/footer/security_20190118.png",
    val companyIntroduceUrl : String = "http://corp.exampleshop.example/",
    val termsOfUseUrl : String = Config.UrlConfig2.UrlProvider.getTermsOfUseUrl(),
    val privacyInfoUrl : String = Config.UrlConfig2.UrlProvider.getPrivacyInfoUrl(),
    val counterfeitHandlingPolicyUrl : String = Config.UrlConfig2.UrlProvider.getCounterfeitHandlingPolicyUrl(),
    val intellectualPropertyUrl : String = Config.UrlConfig2.UrlProvider.getIntellectualPropertyUrl(),
    val partnershipUrl : String = Config.UrlConfig2.UrlProvider.getPartnershipUrl(),
    private val snsFaceBookUrl : String = "https://m.facebook.com/exampleshop",
    private val snsYoutubeUrl: String = "https://m.youtube.com/channel/UCexampleshopchannel",
    private val snsInstagramUrl: String = "https://www.instagram.com/exampleshop_official",
    private val snsKakaoUrl: String = "https://pf.kakao.com/_exampleshop",
    private val snsNaverUrl: String = "https://m.post.naver.com/exampleshop",
    val careProgramUrl: String = Config.UrlConfig2.UrlProvider.getCareProgramUrl(),
    val customerLabUrl: String = Config.UrlConfig2.UrlProvider.getCustomerLabUrl(),
    var isExpanded: Boolean = false
) : ArkItem<FooterModule>
