package kr.co.talvorix.data.serialize

import typeholder.GenericTypeHolder

import app.module.data.BrandNamePageData

/** 응답을 BrandNamePageData 타입으로 변환하기 위한 클래스. */
class BrandTabResponseType : GenericTypeHolder<BrandNamePageData>() {}
