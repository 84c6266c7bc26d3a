package response;

import af.o_2;
import af.w_2;
import af.x_2;

import coroutine.CoroutineContext;

import io.ktor.utils.io.n_2;
import io.ktor.utils.io.q_2;

import ye.c_2;

/**
 * Wraps origin with a replacement call and content. Every other accessor forwards to origin
 * unchanged.
 */
public final class DelegatingHttpCall extends c_2 {

    public final oe.c_2 call;

    public final q_2 content;

    public final CoroutineContext coroutineContext;

    public final c_2 origin;

    public DelegatingHttpCall(HttpCallImpl call, n_2 content, c_2 origin) {
        this.call = call;
        this.content = content;
        this.origin = origin;
        // Read from origin once, at construction. Later changes in origin are not seen here.
        this.coroutineContext = origin.c();
    }

    @Override
    public final o_2 a() {
        return this.origin.a();
    }

    @Override
    public final oe.c_2 b() {
        return this.call;
    }

    @Override
    public final CoroutineContext c() {
        return this.coroutineContext;
    }

    @Override
    public final q_2 d() {
        return this.content;
    }

    @Override
    public final hf.b_2 e() {
        return this.origin.e();
    }

    @Override
    public final hf.b_2 f() {
        return this.origin.f();
    }

    @Override
    public final x_2 g() {
        return this.origin.g();
    }

    @Override
    public final w_2 h() {
        return this.origin.h();
    }
}
