package kz.pelvevo.railway.base.network

/** Retrofit interface of the monolith backend (`Api.MONOLITH`). */
interface MonolithService
