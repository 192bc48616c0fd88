package kr.co.talvorix.data.serialize

import com.google.gson.reflect.TypeToken

import app.module.data.BrandNamePageData

/** 응답을 BrandNamePageData 타입으로 변환하기 위한 클래스. */
class BrandTabResponseType : TypeToken<BrandNamePageData>() {}
