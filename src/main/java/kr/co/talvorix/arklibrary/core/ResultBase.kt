/*
 * Specializes GenericBase with Any as its type argument and adds no members.
 */
package kr.co.talvorix.arklibrary.core

import generic.GenericBase

class ResultBase : GenericBase<Any>()
