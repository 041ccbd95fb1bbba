// Stand-in for Kalle's com.yanzhenjie.kalle.simple.SimpleResponse (Kalle is not served): the
// outcome of one request, the HTTP code and either the parsed success body (S) or the failure (F).
package com.yanzhenjie.kalle.simple;

public final class SimpleResponse<Succeed, Failed> {

    public static <Succeed, Failed> Builder<Succeed, Failed> newBuilder() {
        return new Builder<>();
    }

    private final int mCode;
    private final Succeed mSucceed;
    private final Failed mFailed;

    private SimpleResponse(Builder<Succeed, Failed> builder) {
        this.mCode = builder.mCode;
        this.mSucceed = builder.mSucceed;
        this.mFailed = builder.mFailed;
    }

    /** The HTTP status code (0 when no response came). */
    public int code() {
        return mCode;
    }

    /** True when no failure was set. */
    public boolean isSucceed() {
        return mFailed == null;
    }

    public Succeed succeed() {
        return mSucceed;
    }

    public Failed failed() {
        return mFailed;
    }

    @Override
    public String toString() {
        return "SimpleResponse{code=" + mCode + ", succeed=" + mSucceed + ", failed=" + mFailed + "}";
    }

    public static final class Builder<Succeed, Failed> {
        private int mCode;
        private Succeed mSucceed;
        private Failed mFailed;

        private Builder() {
        }

        public Builder<Succeed, Failed> code(int code) {
            this.mCode = code;
            return this;
        }

        public Builder<Succeed, Failed> succeed(Succeed succeed) {
            this.mSucceed = succeed;
            return this;
        }

        public Builder<Succeed, Failed> failed(Failed failed) {
            this.mFailed = failed;
            return this;
        }

        public SimpleResponse<Succeed, Failed> build() {
            return new SimpleResponse<>(this);
        }
    }
}
