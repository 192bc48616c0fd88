// Stand-in for the Kakao ad tracker SDK, which is not served: the event types the app names,
// written from the app's calls. An event's fields are the ones the app sets or parses.
package com.kakao.ad.common.json

abstract class Event

class CompleteRegistration : Event()

class ViewContent : Event()

class AddToCart : Event()

class AddToWishList : Event()

class ViewCart : Event()

class Purchase : Event()

class InAppPurchase : Event()

class Participation : Event()

class SignUp : Event()
