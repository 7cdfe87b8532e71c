package cl.belbetor.ecommerce.data.sources.downloadDocument.service

/** The backend's document downloads requests; each is added with the job that calls it. */
interface DownloadDocumentService
