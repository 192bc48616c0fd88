package kr.co.talvorix.etc.extension
