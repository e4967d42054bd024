/*
 * Holds the RxJava 2 steps that API streams apply with compose. One group moves the upstream work
 * onto the io pool and delivery onto the Android main thread; the other inspects the code of each
 * ApiResponse before it reaches a subscriber. The aliases just return ioToMain, handleResult or
 * checkResult, so changing one of those changes every alias with it. Order of composition matters:
 * a code check composed after ioToMain also runs on the main thread.
 */
package com.drabenia.socialgame.joying.network;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers for API streams. The scheduler ones (applySchedulers, ioToMain, applyIoMain,
 * ioMain) subscribe on io and deliver on the main thread. The result ones check the server's code:
 * handleResult (applyResult, checkResponse, applyProgress) passes on the payload, checkResult
 * (handleResponse, handleGrabResponse) the whole response; a code other than SUCCESS errors with
 * an ApiException holding the code and the server's message. handleOrderResponse passes the
 * response on whatever its code, as the order lists read the code themselves.
 */
public class RxTransformers {

    /**
     * Compared with the code field of the response body, not the HTTP status; any other value,
     * e.g. 401, turns the item into an ApiException(401, info).
     */
    public static final int SUCCESS = 200;

    public static <T> ObservableTransformer<ApiResponse<T>, ApiResponse<T>> applySchedulers() {
        return new ObservableTransformer<ApiResponse<T>, ApiResponse<T>>() {
            @Override
            public ObservableSource<ApiResponse<T>> apply(Observable<ApiResponse<T>> upstream) {
                // Delegates to ioToMain, only pinning the element type to ApiResponse<T>.
                return upstream.compose(RxTransformers.<ApiResponse<T>>ioToMain());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> ioToMain() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn decides where the request is made wherever it appears in the chain,
                // while observeOn only moves the steps after it, so operators added after this
                // compose run on the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    public static <T> ObservableTransformer<T, T> applyIoMain() {
        return ioToMain();
    }

    public static <T> ObservableTransformer<T, T> ioMain() {
        return ioToMain();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> handleResult() {
        return new ObservableTransformer<ApiResponse<T>, T>() {
            @Override
            public ObservableSource<T> apply(Observable<ApiResponse<T>> upstream) {
                return upstream.flatMap(new Function<ApiResponse<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ApiResponse<T> response) {
                        // Each response yields either one item or an error, and the error ends the
                        // stream, so responses after a failing one are not delivered.
                        if (response.getCode() != SUCCESS) {
                            return Observable.error(new ApiException(response.getCode(), response.getInfo()));
                        }
                        // RxJava 2 rejects null items, so a success response with no data makes
                        // just() throw, and flatMap passes that on as an error instead of an item.
                        return Observable.just(response.getT());
                    }
                });
            }
        };
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> applyResult() {
        return handleResult();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> checkResponse() {
        return handleResult();
    }

    public static <T> ObservableTransformer<ApiResponse<T>, T> applyProgress() {
        return handleResult();
    }

    public static <R extends ApiResponse> ObservableTransformer<R, R> checkResult() {
        return new ObservableTransformer<R, R>() {
            @Override
            public ObservableSource<R> apply(Observable<R> upstream) {
                return upstream.flatMap(new Function<R, ObservableSource<R>>() {
                    @Override
                    public ObservableSource<R> apply(R response) {
                        if (response.getCode() != SUCCESS) {
                            return Observable.error(new ApiException(response.getCode(), response.getInfo()));
                        }
                        // The response itself is emitted, so the subscriber can still read info as
                        // well as the payload after a successful code.
                        return Observable.just(response);
                    }
                });
            }
        };
    }

    public static <R extends ApiResponse> ObservableTransformer<R, R> handleResponse() {
        return checkResult();
    }

    public static <R extends ApiResponse> ObservableTransformer<R, R> handleGrabResponse() {
        return checkResult();
    }

    public static <R extends ApiResponse> ObservableTransformer<R, R> handleOrderResponse() {
        return new ObservableTransformer<R, R>() {
            @Override
            public ObservableSource<R> apply(Observable<R> upstream) {
                // Returned unchanged: no code check and no thread change, so callers pick their
                // own schedulers.
                return upstream;
            }
        };
    }
}
