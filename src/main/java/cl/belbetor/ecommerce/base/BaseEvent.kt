package cl.belbetor.ecommerce.base

/** A one-off event a view model sends to its screen. */
abstract class BaseEvent
