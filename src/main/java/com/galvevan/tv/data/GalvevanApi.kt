/*
 * Declares the backend's HTTP endpoints as suspend functions that Retrofit turns into calls, and
 * GalvevanClient.create builds the implementation that adds client, device, capability, auth and
 * signature headers to every request. Gson converts JSON bodies into the declared return types.
 * Playback has two id-based lifecycles: a stream session kept alive and deleted by a String id,
 * and a playback stream opened by POST, then heartbeated and ended by a String id or by device id.
 * Except for castPending, a non-2xx status makes the suspend call throw.
 */
package com.galvevan.tv.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so they resolve under the base URL's path, which normalizeUrl
 * always ends with a slash.
 */
interface GalvevanApi {
    // ── Auth / perfiles ─────────────────────────────────────────────────
    @POST("api/v1/auth/login")
    suspend fun login(@Body body: LoginRequest): LoginResponse

    /**
     * POST /api/v1/profiles/{id}/select — selecciona un perfil de la cuenta.
     */
    @POST("api/v1/profiles/{id}/select")
    suspend fun selectProfile(
        @Path("id") id: Long,
        @Body body: SelectProfileBody
    ): LoginResponse

    @GET("api/v1/profiles")
    suspend fun profiles(): ProfilesResponse

    /**
     * The return type is Unit, so any response body is ignored and only success or failure
     * matters.
     */
    @POST("api/v1/profiles")
    suspend fun createProfile(@Body body: CreateProfileBody)

    /**
     * GET /api/v1/auth/me — usuario dueño del token.
     */
    @GET("api/v1/auth/me")
    suspend fun me(): MeResponse

    // ── Catálogo / contenido ────────────────────────────────────────────

    @GET("api/v1/items/sections")
    suspend fun sections(@Query("mediaType") mediaType: String): List<HomeSection>

    /**
     * A null limit is left out of the query string entirely rather than sent empty.
     */
    @GET("api/v1/items")
    suspend fun itemsByType(
        @Query("mediaType") mediaType: String,
        @Query("limit") limit: Int? = null
    ): List<MediaItem>

    /**
     * This uses the same path as itemsByType, and the two differ only in the query parameter sent.
     */
    @GET("api/v1/items")
    suspend fun search(@Query("search") q: String): List<MediaItem>

    @GET("api/v1/items/home")
    suspend fun home(): List<HomeSection>

    @GET("api/v1/items/continue-watching")
    suspend fun continueWatching(): List<MediaItem>

    @GET("api/v1/items/hero-feed")
    suspend fun heroFeed(): List<MediaItem>

    @GET("api/v1/items/{id}/hero-media")
    suspend fun heroMedia(@Path("id") id: Long): HeroMedia

    @GET("api/v1/items/{id}")
    suspend fun item(@Path("id") id: Long): MediaItem

    /**
     * This reads the same resource that saveProgress writes with POST.
     */
    @GET("api/v1/items/{id}/progress")
    suspend fun progress(@Path("id") id: Long): ProgressResponse

    @GET("api/v1/items/{id}/recommendations")
    suspend fun recommendations(
        @Path("id") id: Long,
        @Query("limit") limit: Int? = null
    ): RecommendationsResponse

    @POST("api/v1/items/{id}/trailer/token")
    suspend fun trailerToken(@Path("id") id: Long): TrailerTokenResponse

    // ── Reproducción ────────────────────────────────────────────────────
    //
    // Los parámetros de ajuste (startTime / targetHeight / audioStreamIndex)
    // van por query.
    @GET("api/v1/streams/items/{id}/playback")
    suspend fun resolvePlayback(
        @Path("id") id: Long,
        @Query("startTime") startTime: Double?,
        @Query("targetHeight") targetHeight: Int?,
        @Query("audioStreamIndex") audioStreamIndex: Int?
    ): PlaybackResponse

    @GET("api/v1/items/{id}/playback-info")
    suspend fun playbackInfo(@Path("id") id: Long): PlaybackInfo

    // ── Marcadores de intro / créditos ───────────────────────────────────
    @GET("api/v1/items/{id}/markers")
    suspend fun markers(@Path("id") id: Long): IntroCreditsMarkers

    /**
     * There is no return value, and the ShownBody payload is serialized to JSON.
     */
    @POST("api/v1/items/{id}/shown")
    suspend fun markShown(
        @Path("id") id: Long,
        @Body body: ShownBody
    )

    // ── Progreso + streams de reproducción ──────────────────────────────
    @POST("api/v1/items/{id}/progress")
    suspend fun saveProgress(
        @Path("id") id: Long,
        @Body body: ProgressBody
    )

    /**
     * Session ids are Strings here, unlike the Long item ids used elsewhere.
     */
    @POST("api/v1/streams/sessions/{id}/keepalive")
    suspend fun keepalive(@Path("id") id: String)

    @DELETE("api/v1/streams/sessions/{id}")
    suspend fun endSession(@Path("id") id: String)

    /**
     * This opens a playback stream, and the heartbeat and end calls below address a stream by a
     * String path id.
     */
    @POST("api/v1/playback/streams")
    suspend fun startPlaybackStream(@Body body: PlaybackStreamStart): PlaybackStreamId

    /**
     * Unlike keepalive, each heartbeat sends a body and reads a PlaybackHeartbeatResult back.
     */
    @POST("api/v1/playback/streams/{id}/heartbeat")
    suspend fun playbackHeartbeat(
        @Path("id") id: String,
        @Body body: PlaybackStreamBeat
    ): PlaybackHeartbeatResult

    /**
     * This ends a stream by its id, while endPlaybackStreamByDevice ends one by device id instead.
     */
    @DELETE("api/v1/playback/streams/{id}")
    suspend fun endPlaybackStream(@Path("id") id: String)

    /**
     * Cierra el stream de reproducción localizándolo por el id del dispositivo.
     */
    @DELETE("api/v1/playback/streams/by-device/{deviceId}")
    suspend fun endPlaybackStreamByDevice(@Path("deviceId") deviceId: String)

    // ── LiveTV ──────────────────────────────────────────────────────────
    //
    // Los parámetros opcionales (tier, category, q) son null por defecto.

    @GET("api/v1/livetv/categories")
    suspend fun liveCategories(@Query("tier") tier: String? = null): LiveCategoriesResponse

    /**
     * Each null filter is omitted, so calling with no arguments sends no filters at all.
     */
    @GET("api/v1/livetv/channels")
    suspend fun liveChannels(
        @Query("tier") tier: String? = null,
        @Query("category") category: Long? = null,
        @Query("q") q: String? = null
    ): LiveChannelsResponse

    /**
     * All requested ids go in one query value, and the result map is keyed by String.
     */
    @GET("api/v1/livetv/epg")
    suspend fun liveEpg(@Query("channel_ids") channelIds: String): Map<String, EpgEntry>

    /**
     * GET /api/v1/app/latest — última versión publicada de la app.
     */
    @GET("api/v1/app/latest")
    suspend fun appLatest(): AppLatestResponse

    // ── Cast ────────────────────────────────────────────────────────────
    @POST("api/v1/cast/start")
    suspend fun castStart(@Body body: CastStartRequest): CastStartResponse

    /**
     * The Response wrapper keeps non-2xx codes from throwing, so the caller must check
     * isSuccessful, and a 204 yields a null body().
     */
    @GET("api/v1/cast/pending")
    suspend fun castPending(): Response<CastPendingResponse>

    @POST("api/v1/cast/{dispatchId}/ack")
    suspend fun castAck(@Path("dispatchId") dispatchId: String)

    // ── Favoritos / watchlist ───────────────────────────────────────────
    @GET("api/v1/likes/ids")
    suspend fun likeIds(): List<Long>

    @POST("api/v1/likes")
    suspend fun addLike(@Body body: ItemIdBody)

    /**
     * Removal puts the item id in the path, while addLike sends it in an ItemIdBody.
     */
    @DELETE("api/v1/likes/{itemId}")
    suspend fun removeLike(@Path("itemId") itemId: Long)

    @GET("api/v1/watchlist")
    suspend fun watchlist(): List<MediaItem>

    @POST("api/v1/watchlist")
    suspend fun addToWatchlist(@Body body: ItemIdBody)

    /**
     * Watchlist follows the likes pattern: add through a body, remove through a path id.
     */
    @DELETE("api/v1/watchlist/{itemId}")
    suspend fun removeFromWatchlist(@Path("itemId") itemId: Long)

    /**
     * Temporadas y episodios de una serie.
     */
    @GET("api/v1/items/{id}/episodes")
    suspend fun seriesEpisodes(@Path("id") id: Long): SeriesEpisodesResponse
}
