/*
 * Exposes three promise-based methods to JavaScript that pass a key, plus a value when storing, to
 * SecureStorageHelper with the app context. Each call settles its promise exactly once: store and
 * delete resolve true, retrieve resolves the stored string, and any failure rejects with a fixed
 * error code.
 */
package com.lorrenix.cl.ecommerce.modules

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

import o3.SecureStorageHelper

class SecureStorageModule(reactContext: ReactApplicationContext)
  : ReactContextBaseJavaModule(reactContext) {

  /**
   * JavaScript looks this module up by this name, so renaming it breaks callers.
   */
  override fun getName(): String = "SecureStorage"

  @ReactMethod
  fun storeSecret(key: String, value: String, promise: Promise) {
    try {
      SecureStorageHelper.store(reactApplicationContext, key, value)
      promise.resolve(true)
    } catch (e: Exception) {
      // Exceptions from the helper become a STORE_ERROR rejection carrying the exception, so they
      // do not escape to the bridge.
      promise.reject("STORE_ERROR", e)
    }
  }

  @ReactMethod
  fun retrieveSecret(key: String, promise: Promise) {
    try {
      val stored = SecureStorageHelper.retrieve(reactApplicationContext, key)
      // A null result is rejected as NOT_FOUND rather than resolved, so callers must catch that
      // rejection to detect a missing key.
      if (stored != null) {
        promise.resolve(stored)
      } else {
        promise.reject("NOT_FOUND", "Clave no encontrada")
      }
    } catch (e: Exception) {
      promise.reject("RETRIEVE_ERROR", e)
    }
  }

  @ReactMethod
  fun deleteSecret(key: String, promise: Promise) {
    try {
      SecureStorageHelper.delete(reactApplicationContext, key)
      promise.resolve(true)
    } catch (e: Exception) {
      promise.reject("DELETE_ERROR", e)
    }
  }
}
