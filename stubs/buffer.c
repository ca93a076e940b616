/*
 * Stand-in for the native mail core: buffers, call status, objects and futures, as the
 * bindings' wire format fixes them (everything big-endian inside a buffer).
 */
#include <pthread.h>
#include <stdlib.h>
#include <string.h>

#include "mailcore.h"

static RustBuffer rb_alloc(uint64_t size) {
    RustBuffer b = { size, 0, malloc(size ? size : 1) };
    return b;
}

RustBuffer ffi_proton_api_core_rustbuffer_alloc(int64_t size, RustCallStatus *st) {
    (void)st;
    RustBuffer b = rb_alloc((uint64_t)size);
    b.len = (uint64_t)size;
    return b;
}

RustBuffer ffi_proton_api_core_rustbuffer_from_bytes(ForeignBytes bytes, RustCallStatus *st) {
    (void)st;
    RustBuffer b = rb_alloc((uint64_t)bytes.len);
    memcpy(b.data, bytes.data, (size_t)bytes.len);
    b.len = (uint64_t)bytes.len;
    return b;
}

void ffi_proton_api_core_rustbuffer_free(RustBuffer buf, RustCallStatus *st) {
    (void)st;
    free(buf.data);
}

RustBuffer ffi_proton_api_core_rustbuffer_reserve(RustBuffer buf, int64_t additional, RustCallStatus *st) {
    (void)st;
    if (buf.len + (uint64_t)additional > buf.capacity) {
        buf.capacity = buf.len + (uint64_t)additional;
        buf.data = realloc(buf.data, buf.capacity ? buf.capacity : 1);
    }
    return buf;
}

int32_t ffi_proton_api_core_uniffi_contract_version(void) { return 26; }
int32_t ffi_proton_mail_uniffi_uniffi_contract_version(void) { return 26; }

void rb_free(RustBuffer b) { free(b.data); }

void w_bytes(Writer *w, const void *p, size_t n) {
    if (w->len + n > w->cap) {
        w->cap = (w->len + n) * 2 + 16;
        w->data = realloc(w->data, w->cap);
    }
    memcpy(w->data + w->len, p, n);
    w->len += n;
}

void w_u8(Writer *w, uint8_t v) { w_bytes(w, &v, 1); }

void w_u32(Writer *w, uint32_t v) {
    uint8_t b[4] = { v >> 24, v >> 16, v >> 8, v };
    w_bytes(w, b, 4);
}

void w_u64(Writer *w, uint64_t v) {
    w_u32(w, (uint32_t)(v >> 32));
    w_u32(w, (uint32_t)v);
}

void w_str(Writer *w, const char *s) {
    w_u32(w, (uint32_t)strlen(s));
    w_bytes(w, s, strlen(s));
}

void w_opt_str(Writer *w, const char *s) {
    w_u8(w, s != NULL);
    if (s) w_str(w, s);
}

RustBuffer w_finish(Writer *w) {
    RustBuffer b = { w->cap, w->len, w->data };
    if (!b.data) b = rb_alloc(0);
    w->data = NULL;
    w->len = w->cap = 0;
    return b;
}

/* A buffer that is one whole string holds the bare UTF-8. */
RustBuffer rb_from_str(const char *s) {
    Writer w = { 0 };
    w_bytes(&w, s, strlen(s));
    return w_finish(&w);
}

uint8_t r_u8(Reader *r) {
    if (r->left < 1) return 0;
    r->left--;
    return *r->p++;
}

uint32_t r_u32(Reader *r) {
    uint32_t v = 0;
    for (int i = 0; i < 4; i++) v = (v << 8) | r_u8(r);
    return v;
}

uint64_t r_u64(Reader *r) {
    uint64_t hi = r_u32(r);
    return (hi << 32) | r_u32(r);
}

char *r_str(Reader *r) {
    uint32_t n = r_u32(r);
    if (n > r->left) n = (uint32_t)r->left;
    char *s = malloc(n + 1);
    memcpy(s, r->p, n);
    s[n] = 0;
    r->p += n;
    r->left -= n;
    return s;
}

/* Takes ownership of a bare string buffer the bindings lowered. */
char *rb_to_str(RustBuffer b) {
    char *s = malloc(b.len + 1);
    memcpy(s, b.data, b.len);
    s[b.len] = 0;
    rb_free(b);
    return s;
}

void set_error(RustCallStatus *st, int32_t tag, const char *message) {
    Writer w = { 0 };
    w_u32(&w, (uint32_t)tag);
    w_str(&w, message);
    st->code = 1;
    st->error_buf = w_finish(&w);
}

uint8_t unused_return[8];

void ignore_status(RustCallStatus *st) {
    if (st->code != 0) rb_free(st->error_buf);
}

/* One lock for the objects and the live queries; recursive, as callbacks may call back in. */
static pthread_mutex_t mutex;
static pthread_once_t mutex_once = PTHREAD_ONCE_INIT;

static void mutex_init(void) {
    pthread_mutexattr_t attr;
    pthread_mutexattr_init(&attr);
    pthread_mutexattr_settype(&attr, PTHREAD_MUTEX_RECURSIVE);
    pthread_mutex_init(&mutex, &attr);
}

void lock(void) {
    pthread_once(&mutex_once, mutex_init);
    pthread_mutex_lock(&mutex);
}

void unlock(void) { pthread_mutex_unlock(&mutex); }

void *obj_new(size_t size, void (*destroy)(Obj *)) {
    Obj *o = calloc(1, size);
    o->refs = 1;
    o->destroy = destroy;
    return o;
}

void *obj_retain(void *o) {
    lock();
    ((Obj *)o)->refs++;
    unlock();
    return o;
}

void obj_release(void *o) {
    lock();
    Obj *obj = o;
    if (--obj->refs == 0) obj->destroy(obj);
    unlock();
}

typedef struct { RustCallStatus status; RustBuffer value; void *ptr; int taken; } Future;

uint64_t future_new(RustCallStatus st, RustBuffer value, void *ptr) {
    Future *f = calloc(1, sizeof(Future));
    f->status = st;
    f->value = value;
    f->ptr = ptr;
    return (uint64_t)(uintptr_t)f;
}

static void future_poll(uint64_t handle, void (*callback)(uint64_t, int8_t), uint64_t data) {
    (void)handle;
    callback(data, 0);
}

static Future *future_complete(uint64_t handle, RustCallStatus *st) {
    Future *f = (Future *)(uintptr_t)handle;
    *st = f->status;
    f->taken = 1;
    return f;
}

static void future_free(uint64_t handle) {
    Future *f = (Future *)(uintptr_t)handle;
    if (!f->taken) {
        rb_free(f->value);
        if (f->status.code) rb_free(f->status.error_buf);
        if (f->ptr) obj_release(f->ptr);
    }
    free(f);
}

void ffi_proton_mail_uniffi_rust_future_poll_void(uint64_t h, void (*cb)(uint64_t, int8_t), uint64_t d) { future_poll(h, cb, d); }
void ffi_proton_mail_uniffi_rust_future_poll_rust_buffer(uint64_t h, void (*cb)(uint64_t, int8_t), uint64_t d) { future_poll(h, cb, d); }
void ffi_proton_mail_uniffi_rust_future_poll_pointer(uint64_t h, void (*cb)(uint64_t, int8_t), uint64_t d) { future_poll(h, cb, d); }
void ffi_proton_mail_uniffi_rust_future_complete_void(uint64_t h, RustCallStatus *st) { future_complete(h, st); }

RustBuffer ffi_proton_mail_uniffi_rust_future_complete_rust_buffer(uint64_t h, RustCallStatus *st) {
    Future *f = future_complete(h, st);
    return f->value;
}

void *ffi_proton_mail_uniffi_rust_future_complete_pointer(uint64_t h, RustCallStatus *st) {
    Future *f = future_complete(h, st);
    return f->ptr;
}

void ffi_proton_mail_uniffi_rust_future_free_void(uint64_t h) { future_free(h); }
void ffi_proton_mail_uniffi_rust_future_free_rust_buffer(uint64_t h) { future_free(h); }
void ffi_proton_mail_uniffi_rust_future_free_pointer(uint64_t h) { future_free(h); }
