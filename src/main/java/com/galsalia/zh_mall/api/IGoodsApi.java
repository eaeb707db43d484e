/*
 * Declares the goods, team-buying and home-screen endpoints as Retrofit methods. Each one is a
 * POST that returns an RxJava Observable of the backend's HttpResult envelope. Methods with
 * parameters are form-encoded, with one form field per @Field argument. Methods without parameters
 * omit @FormUrlEncoded, because Retrofit refuses a form-encoded method that has no fields. No
 * request is sent until the Observable is subscribed, and the interface holds no state. Paging
 * keys differ by endpoint (pageNum, pageNumber), so each call must keep its own names.
 */
package com.galsalia.zh_mall.api;

import com.galsalia.go.common.net.HttpResult;
import com.galsalia.zh_mall.entity.GoodsShareResponse;
import com.galsalia.zh_mall.entity.response.FightGoodsResponse;
import com.galsalia.zh_mall.entity.response.FightListResponse;
import com.galsalia.zh_mall.entity.response.GoodsDetailResponse;
import com.galsalia.zh_mall.entity.response.GoodsEvaluationResponse;
import com.galsalia.zh_mall.entity.response.GoodsPriceResponse;
import com.galsalia.zh_mall.entity.response.JoinFightResponse;
import com.galsalia.zh_mall.entity.VersionUpdateResult;
import com.galsalia.zh_mall.entity.response.AdCarouselResponse;
import com.galsalia.zh_mall.entity.response.BrandResponse;
import com.galsalia.zh_mall.entity.response.CategoryResponse;
import com.galsalia.zh_mall.entity.response.GoodsResponse;
import com.galsalia.zh_mall.entity.response.OneYuanBuyResponse;
import com.galsalia.zh_mall.entity.response.SearchKeyWordsResponse;
import com.galsalia.zh_mall.entity.response.TimeLimitActivityResponse;
import com.galsalia.zh_mall.entity.response.TimedSpikeGoodsResponse;
import com.galsalia.zh_mall.entity.response.TimedSpikeResponse;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Paths are relative, so they resolve against the base URL of the Retrofit instance that
 * implements this interface.
 */
public interface IGoodsApi {

    // product area: details, spec price, share, reviews, group buying
    @FormUrlEncoded
    @POST("goods/detail")
    Observable<HttpResult<GoodsDetailResponse>> getGoodsDetail(@Field("goodsId") long goodsId, @Field("type") Integer type);

    /**
     * A list field repeats its key once per element, so specValueIds [3, 7] is sent as
     * specValueIds=3&specValueIds=7; a null activityId or type leaves that field out.
     */
    @FormUrlEncoded
    @POST("goods/price")
    Observable<HttpResult<GoodsPriceResponse>> getGoodsPrice(@Field("activityId") Integer activityId, @Field("specValueIds") List<Integer> specValueIds, @Field("type") Integer type);

    @FormUrlEncoded
    @POST("goods/share")
    Observable<HttpResult<GoodsShareResponse>> getGoodsShare(@Field("goodsId") long goodsId);

    /**
     * pageNum and pageSize are boxed, so passing null omits them, unlike the primitive paging
     * fields further down, which are always sent.
     */
    @FormUrlEncoded
    @POST("goods/comments")
    Observable<HttpResult<List<GoodsEvaluationResponse>>> getGoodsEvaluation(@Field("goodsId") long goodsId, @Field("pageNum") Integer pageNum, @Field("pageSize") Integer pageSize);

    @FormUrlEncoded
    @POST("team/goods")
    Observable<HttpResult<List<FightGoodsResponse>>> getTeamBuyGoodsResult(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("team/list")
    Observable<HttpResult<FightListResponse>> getTeamList(@Field("goodsId") long goodsId);

    @FormUrlEncoded
    @POST("team/info")
    Observable<HttpResult<JoinFightResponse>> joinTeamInfo(@Field("teamId") long teamId);

    // home area: version check, carousel, recommended goods, activity cards, spike and limit buys,
    // categories, brands, the goods query (category goods and search) and hot keywords
    @FormUrlEncoded
    @POST("app/version")
    Observable<HttpResult<VersionUpdateResult>> versionUpdate(@Field("version") String version);

    @POST("home/carousel")
    Observable<HttpResult<List<AdCarouselResponse>>> getAdCarousel();

    @FormUrlEncoded
    @POST("home/goods")
    Observable<HttpResult<List<GoodsResponse>>> getHomeGoods(@Field("pageNumber") Integer pageNumber, @Field("pageSize") Integer pageSize);

    @POST("home/activity")
    Observable<HttpResult<TimeLimitActivityResponse>> getTimeLimitActivity();

    @POST("spike/sessions")
    Observable<HttpResult<List<TimedSpikeResponse>>> getTimedSpikeResult();

    /**
     * spikeId and both paging values are primitives, so all three fields are always sent.
     */
    @FormUrlEncoded
    @POST("spike/goods")
    Observable<HttpResult<List<TimedSpikeGoodsResponse>>> getTimedSpikeGoodsResult(@Field("spikeId") long spikeId, @Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("limit/goods")
    Observable<HttpResult<List<OneYuanBuyResponse>>> getOneYuanBuyResult(@Field("pageNumber") int pageNumber, @Field("pageSize") int pageSize);

    @POST("category/list")
    Observable<HttpResult<List<CategoryResponse>>> getCategoryResult();

    @FormUrlEncoded
    @POST("category/children")
    Observable<HttpResult<List<CategoryResponse>>> getChildCategoryResult(@Field("parentId") int parentId);

    @POST("brand/list")
    Observable<HttpResult<List<BrandResponse>>> getBrand();

    /**
     * Each map entry becomes one form field, named by its key and valued by its string form.
     * Retrofit throws on a null key or value, so unset filters must be left out of the map rather
     * than put in as null.
     */
    @FormUrlEncoded
    @POST("goods/list")
    Observable<HttpResult<List<GoodsResponse>>> getGoods(@FieldMap Map<String, Object> params);

    @POST("goods/hot")
    Observable<HttpResult<List<SearchKeyWordsResponse>>> getHotSearch();
}
