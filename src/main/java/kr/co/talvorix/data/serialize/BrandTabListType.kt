package kr.co.talvorix.data.serialize

import com.google.gson.reflect.TypeToken

import app.module.data.BrandTabModuleNameContentPageData

/** 응답을 BrandTabModuleNameContentPageData 리스트 타입으로 변환하기 위한 클래스. */
class BrandTabListType : TypeToken<List<BrandTabModuleNameContentPageData>>() {}
