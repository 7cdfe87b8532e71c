package cl.belbetor.ecommerce.data.sources.routes.service

/** The backend's Google Maps routes requests; each is added with the job that calls it. */
interface MapRouteService
