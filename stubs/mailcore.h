/*
 * Stand-in for the native mail core that the Kotlin bindings load through JNA. The real core
 * can't be had here; this small library exports the functions the bindings call and does plain
 * work behind them: files in the session and user folders, and the callbacks the app hands in.
 * Sign-in and the mail servers are not rebuilt.
 */
#ifndef MAILCORE_H
#define MAILCORE_H

#include <stddef.h>
#include <stdint.h>

typedef struct { uint64_t capacity; uint64_t len; uint8_t *data; } RustBuffer;
typedef struct { int32_t len; const uint8_t *data; } ForeignBytes;
typedef struct { int8_t code; RustBuffer error_buf; } RustCallStatus;

/* Error tags, 1-based as the bindings' error converters read them. */
enum { SESSION_DB = 1, SESSION_KEYCHAIN = 3, SESSION_IO = 4, SESSION_HTTP = 7, SESSION_ACTION_QUEUE = 9,
       SESSION_INVALID_IMAGE_MODE = 11, SESSION_OTHER = 13 };
enum { EVENT_LOOP_PROVIDER = 3 };
enum { MAILBOX_LABEL_NOT_FOUND = 1, MAILBOX_REMOTE_LABEL_NOT_FOUND = 2 };
/* LabelType and SessionError variants, 1-based. */
enum { LABEL_TYPE_LABEL = 1, LABEL_TYPE_FOLDER = 3, LABEL_TYPE_SYSTEM = 4 };
enum { SESSION_ERROR_NETWORK = 1 };

/* A growing big-endian buffer, as the bindings read serialized values. */
typedef struct { uint8_t *data; size_t len, cap; } Writer;
void w_bytes(Writer *w, const void *p, size_t n);
void w_u8(Writer *w, uint8_t v);
void w_u32(Writer *w, uint32_t v);
void w_u64(Writer *w, uint64_t v);
void w_str(Writer *w, const char *s);
void w_opt_str(Writer *w, const char *s);
RustBuffer w_finish(Writer *w);
RustBuffer rb_from_str(const char *s);

/* Reads serialized values out of a buffer the bindings lowered. */
typedef struct { const uint8_t *p; size_t left; } Reader;
uint8_t r_u8(Reader *r);
uint32_t r_u32(Reader *r);
uint64_t r_u64(Reader *r);
char *r_str(Reader *r);
char *rb_to_str(RustBuffer b);
void rb_free(RustBuffer b);

void set_error(RustCallStatus *st, int32_t tag, const char *message);

/* Reference-counted native objects; clone adds a reference, release drops one. */
typedef struct Obj { int refs; void (*destroy)(struct Obj *); } Obj;
void *obj_new(size_t size, void (*destroy)(Obj *));
void *obj_retain(void *o);
void obj_release(void *o);
void lock(void);
void unlock(void);

/* Futures: the work is done when the call is made, so a future only holds the outcome. */
uint64_t future_new(RustCallStatus st, RustBuffer value, void *ptr);

/* Callback vtables, laid out as the bindings' UniffiVTableCallbackInterface* structures. */
typedef void (*FreeFn)(uint64_t handle);
typedef struct {
    void (*store)(uint64_t, RustBuffer, void *, RustCallStatus *);
    void (*del)(uint64_t, void *, RustCallStatus *);
    void (*get)(uint64_t, RustBuffer *, RustCallStatus *);
    FreeFn free;
} KeyChainVTable;
typedef struct { void (*changed)(uint64_t, int8_t, void *, RustCallStatus *); FreeFn free; } NetworkVTable;
typedef struct {
    void (*refresh)(uint64_t, void *, RustCallStatus *);
    void (*deleted)(uint64_t, void *, RustCallStatus *);
    void (*refresh_failed)(uint64_t, RustBuffer, void *, RustCallStatus *);
    void (*error)(uint64_t, RustBuffer, void *, RustCallStatus *);
    FreeFn free;
} SessionVTable;
typedef struct { void (*updated)(uint64_t, void *, RustCallStatus *); FreeFn free; } UpdatedVTable;
typedef struct { void (*stage)(uint64_t, RustBuffer, void *, RustCallStatus *); FreeFn free; } StageVTable;
typedef struct { void (*result)(uint64_t, RustBuffer, void *, RustCallStatus *); FreeFn free; } BackgroundVTable;

extern const KeyChainVTable *keychain_vtable;
extern const NetworkVTable *network_vtable;
extern const SessionVTable *session_vtable;
extern const UpdatedVTable *updated_vtable;
extern const StageVTable *stage_vtable;

/* Where a callback that returns nothing may write its return value; the bindings want a pointer. */
extern uint8_t unused_return[8];

/* The callback's call status is dropped: a failing app callback does not stop the core. */
void ignore_status(RustCallStatus *st);

typedef struct {
    Obj base;
    char *session_dir, *user_dir, *log_dir, *api_base_url, *key;
    int log_debug, online;
    uint64_t keychain, network_cb;
    int has_network_cb;
} MailSession;

typedef struct { Obj base; char *session_id, *user_id, *email, *name; } StoredSession;

typedef struct LiveQuery LiveQuery;
typedef struct {
    Obj base;
    MailSession *session;
    StoredSession *stored;
    uint64_t cb;
    int has_cb;
    char *labels_seen;
    LiveQuery *queries;
} MailUserSession;

struct LiveQuery { Obj base; MailUserSession *user; uint64_t cb; LiveQuery *next; };

typedef struct {
    uint64_t id, parent;
    int has_parent, type;
    uint32_t order;
    char *rid, *name, *color;
} Label;

char *read_file(const char *path);
int write_file(const char *path, const char *content);
char *user_path(MailUserSession *u, const char *file);
char *session_store_path(MailSession *s);
char *field(char **line);
size_t load_labels(MailUserSession *u, Label **out);
void free_labels(Label *labels, size_t n);

#endif
