package cl.belbetor.ecommerce.data.sources.subscriptions.service

/** The backend's subscriptions requests; each is added with the job that calls it. */
interface SubscriptionsService
