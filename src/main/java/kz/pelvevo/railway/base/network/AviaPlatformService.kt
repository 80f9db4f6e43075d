package kz.pelvevo.railway.base.network

/** Retrofit interface of the platform services. */
interface AviaPlatformService
