// Stand-in for Firebase's com.google.firebase.ktx.Firebase: the entry point that the Kotlin
// extensions (Firebase.crashlytics) hang from. Firebase's SDKs need the project's Firebase
// configuration, Google's servers and Play services, none of which can be had here.
package com.google.firebase.ktx

object Firebase
