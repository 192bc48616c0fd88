/*
 * Adds no members to DataSource2; the in modifier keeps Request contravariant.
 */
package kr.co.talvorix.arklibrary.arch.data

interface BaseDataSource< in Request, Response > : DataSource2<Request,Response>
