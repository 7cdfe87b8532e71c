package cl.belbetor.ecommerce.data.sources.turns.service

/** The backend's queue turns requests; each is added with the job that calls it. */
interface TurnService
