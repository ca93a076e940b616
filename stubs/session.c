/*
 * Stand-in for the native mail core: the session, its store of signed-in users, network status
 * and the start of a sign-in, which is not rebuilt.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <sys/stat.h>

#include "mailcore.h"

const KeyChainVTable *keychain_vtable;
const NetworkVTable *network_vtable;
const SessionVTable *session_vtable;
const UpdatedVTable *updated_vtable;
const StageVTable *stage_vtable;
static const BackgroundVTable *background_vtable;

void uniffi_proton_mail_uniffi_fn_init_callback_vtable_oskeychain(const KeyChainVTable *v) { keychain_vtable = v; }
void uniffi_proton_mail_uniffi_fn_init_callback_vtable_networkstatuschanged(const NetworkVTable *v) { network_vtable = v; }
void uniffi_proton_mail_uniffi_fn_init_callback_vtable_sessioncallback(const SessionVTable *v) { session_vtable = v; }
void uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxlivequeryupdatedcallback(const UpdatedVTable *v) { updated_vtable = v; }
void uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailusersessioninitializationcallback(const StageVTable *v) { stage_vtable = v; }
void uniffi_proton_mail_uniffi_fn_init_callback_vtable_mailboxbackgroundresult(const BackgroundVTable *v) { background_vtable = v; }

char *read_file(const char *path) {
    FILE *f = fopen(path, "rb");
    if (!f) return NULL;
    Writer w = { 0 };
    char chunk[4096];
    size_t n;
    while ((n = fread(chunk, 1, sizeof chunk, f)) > 0) w_bytes(&w, chunk, n);
    fclose(f);
    w_u8(&w, 0);
    return (char *)w.data;
}

int write_file(const char *path, const char *content) {
    FILE *f = fopen(path, "wb");
    if (!f) return -1;
    fputs(content, f);
    return fclose(f);
}

/* Cuts the next tab-separated field off a line; the line pointer moves past it. */
char *field(char **line) {
    char *start = *line;
    if (!start) return "";
    char *tab = strchr(start, '\t');
    if (tab) {
        *tab = 0;
        *line = tab + 1;
    } else {
        *line = NULL;
    }
    return start;
}

static char *join(const char *a, const char *b) {
    char *s = malloc(strlen(a) + strlen(b) + 2);
    sprintf(s, "%s/%s", a, b);
    return s;
}

char *session_store_path(MailSession *s) { return join(s->session_dir, "sessions"); }

static void keychain_error(RustCallStatus *st, RustCallStatus *cb, const char *what) {
    char message[256];
    if (cb->code == 1) {
        Reader r = { cb->error_buf.data, cb->error_buf.len };
        snprintf(message, sizeof message, "keychain %s failed: %s", what, r_u32(&r) == 1 ? "os error" : "other error");
    } else {
        char *text = rb_to_str(cb->error_buf);
        snprintf(message, sizeof message, "keychain %s failed: %s", what, text);
        free(text);
        cb->code = 0;
    }
    ignore_status(cb);
    set_error(st, SESSION_KEYCHAIN, message);
}

/* Asks the keychain for its key and stores a new random one when it holds none. */
static char *session_key(uint64_t keychain, RustCallStatus *st) {
    RustBuffer out = { 0 };
    RustCallStatus cb = { 0 };
    keychain_vtable->get(keychain, &out, &cb);
    if (cb.code != 0) {
        keychain_error(st, &cb, "get");
        return NULL;
    }
    Reader r = { out.data, out.len };
    char *key = r_u8(&r) ? r_str(&r) : NULL;
    rb_free(out);
    if (key) return key;
    unsigned char random[32];
    FILE *f = fopen("/dev/urandom", "rb");
    if (!f || fread(random, 1, sizeof random, f) != sizeof random) {
        if (f) fclose(f);
        set_error(st, SESSION_OTHER, "no random source");
        return NULL;
    }
    fclose(f);
    key = malloc(2 * sizeof random + 1);
    for (size_t i = 0; i < sizeof random; i++) sprintf(key + 2 * i, "%02x", random[i]);
    keychain_vtable->store(keychain, rb_from_str(key), unused_return, &cb);
    if (cb.code != 0) {
        keychain_error(st, &cb, "store");
        free(key);
        return NULL;
    }
    return key;
}

static void mail_session_destroy(Obj *o) {
    MailSession *s = (MailSession *)o;
    keychain_vtable->free(s->keychain);
    if (s->has_network_cb) network_vtable->free(s->network_cb);
    free(s->session_dir);
    free(s->user_dir);
    free(s->log_dir);
    free(s->api_base_url);
    free(s->key);
    free(s);
}

void *uniffi_proton_mail_uniffi_fn_constructor_mailsession_create(RustBuffer session_dir, RustBuffer user_dir,
        RustBuffer log_dir, int8_t log_debug, uint64_t keychain, RustBuffer api_env_config,
        RustBuffer network_callback, RustCallStatus *st) {
    MailSession *s = obj_new(sizeof(MailSession), mail_session_destroy);
    s->session_dir = rb_to_str(session_dir);
    s->user_dir = rb_to_str(user_dir);
    s->log_dir = rb_to_str(log_dir);
    s->log_debug = log_debug;
    s->keychain = keychain;
    s->online = 1;
    Reader r = { api_env_config.data, api_env_config.len };
    if (r_u8(&r)) s->api_base_url = r_str(&r);
    rb_free(api_env_config);
    r = (Reader){ network_callback.data, network_callback.len };
    if ((s->has_network_cb = r_u8(&r))) s->network_cb = r_u64(&r);
    rb_free(network_callback);

    struct stat info;
    if (stat(s->session_dir, &info) != 0 || !S_ISDIR(info.st_mode)) {
        char message[512];
        snprintf(message, sizeof message, "session directory %s does not exist", s->session_dir);
        set_error(st, SESSION_IO, message);
    } else {
        s->key = session_key(keychain, st);
    }
    if (st->code != 0) {
        obj_release(s);
        return NULL;
    }
    return s;
}

void *uniffi_proton_mail_uniffi_fn_clone_mailsession(void *p, RustCallStatus *st) { (void)st; return obj_retain(p); }
void uniffi_proton_mail_uniffi_fn_free_mailsession(void *p, RustCallStatus *st) { (void)st; obj_release(p); }

int8_t uniffi_proton_mail_uniffi_fn_method_mailsession_is_network_connected(MailSession *s, RustCallStatus *st) {
    (void)st;
    int8_t online = (int8_t)s->online;
    obj_release(s);
    return online;
}

void uniffi_proton_mail_uniffi_fn_method_mailsession_set_network_connected(MailSession *s, int8_t online, RustCallStatus *st) {
    (void)st;
    if (s->online != (online != 0)) {
        s->online = online != 0;
        if (s->has_network_cb) {
            RustCallStatus cb = { 0 };
            network_vtable->changed(s->network_cb, (int8_t)s->online, unused_return, &cb);
            ignore_status(&cb);
        }
    }
    obj_release(s);
}

typedef struct { Obj base; uint64_t cb; int has_cb; } LoginFlow;

static void login_flow_destroy(Obj *o) {
    LoginFlow *f = (LoginFlow *)o;
    if (f->has_cb) session_vtable->free(f->cb);
    free(f);
}

void *uniffi_proton_mail_uniffi_fn_method_mailsession_new_login_flow(MailSession *s, RustBuffer cb, RustCallStatus *st) {
    Reader r = { cb.data, cb.len };
    int has_cb = r_u8(&r);
    uint64_t handle = has_cb ? r_u64(&r) : 0;
    rb_free(cb);
    LoginFlow *f = NULL;
    if (!s->online) {
        set_error(st, SESSION_HTTP, "network is offline");
        if (has_cb) session_vtable->free(handle);
    } else {
        f = obj_new(sizeof(LoginFlow), login_flow_destroy);
        f->cb = handle;
        f->has_cb = has_cb;
    }
    obj_release(s);
    return f;
}

void *uniffi_proton_mail_uniffi_fn_clone_loginflow(void *p, RustCallStatus *st) { (void)st; return obj_retain(p); }
void uniffi_proton_mail_uniffi_fn_free_loginflow(void *p, RustCallStatus *st) { (void)st; obj_release(p); }

static void stored_session_destroy(Obj *o) {
    StoredSession *s = (StoredSession *)o;
    free(s->session_id);
    free(s->user_id);
    free(s->email);
    free(s->name);
    free(s);
}

/* The session store: one session a line, tab-separated: session id, user id, email, name. */
static size_t load_sessions(MailSession *s, StoredSession ***out) {
    char *path = session_store_path(s);
    char *text = read_file(path);
    free(path);
    size_t n = 0;
    *out = NULL;
    for (char *save = NULL, *line = text ? strtok_r(text, "\n", &save) : NULL; line; line = strtok_r(NULL, "\n", &save)) {
        StoredSession *stored = obj_new(sizeof(StoredSession), stored_session_destroy);
        stored->session_id = strdup(field(&line));
        stored->user_id = strdup(field(&line));
        stored->email = strdup(field(&line));
        char *name = field(&line);
        stored->name = *name ? strdup(name) : NULL;
        *out = realloc(*out, (n + 1) * sizeof **out);
        (*out)[n++] = stored;
    }
    free(text);
    return n;
}

RustBuffer uniffi_proton_mail_uniffi_fn_method_mailsession_stored_sessions(MailSession *s, RustCallStatus *st) {
    (void)st;
    StoredSession **sessions;
    size_t n = load_sessions(s, &sessions);
    Writer w = { 0 };
    w_u32(&w, (uint32_t)n);
    for (size_t i = 0; i < n; i++) w_u64(&w, (uint64_t)(uintptr_t)sessions[i]);
    free(sessions);
    obj_release(s);
    return w_finish(&w);
}

void *uniffi_proton_mail_uniffi_fn_clone_storedsession(void *p, RustCallStatus *st) { (void)st; return obj_retain(p); }
void uniffi_proton_mail_uniffi_fn_free_storedsession(void *p, RustCallStatus *st) { (void)st; obj_release(p); }

static RustBuffer stored_string(StoredSession *s, const char *value) {
    RustBuffer b = rb_from_str(value);
    obj_release(s);
    return b;
}

RustBuffer uniffi_proton_mail_uniffi_fn_method_storedsession_email(StoredSession *s, RustCallStatus *st) { (void)st; return stored_string(s, s->email); }
RustBuffer uniffi_proton_mail_uniffi_fn_method_storedsession_session_id(StoredSession *s, RustCallStatus *st) { (void)st; return stored_string(s, s->session_id); }
RustBuffer uniffi_proton_mail_uniffi_fn_method_storedsession_user_id(StoredSession *s, RustCallStatus *st) { (void)st; return stored_string(s, s->user_id); }

RustBuffer uniffi_proton_mail_uniffi_fn_method_storedsession_name(StoredSession *s, RustCallStatus *st) {
    (void)st;
    Writer w = { 0 };
    w_opt_str(&w, s->name);
    obj_release(s);
    return w_finish(&w);
}

void mail_user_session_destroy(Obj *o);

void *uniffi_proton_mail_uniffi_fn_method_mailsession_user_context_from_session(MailSession *s, StoredSession *stored,
        RustBuffer cb, RustCallStatus *st) {
    Reader r = { cb.data, cb.len };
    int has_cb = r_u8(&r);
    uint64_t handle = has_cb ? r_u64(&r) : 0;
    rb_free(cb);
    StoredSession **sessions;
    size_t n = load_sessions(s, &sessions);
    int found = 0;
    for (size_t i = 0; i < n; i++) {
        found |= strcmp(sessions[i]->session_id, stored->session_id) == 0;
        obj_release(sessions[i]);
    }
    free(sessions);
    MailUserSession *u = NULL;
    if (!found) {
        char message[512];
        snprintf(message, sizeof message, "session %s is not in the store", stored->session_id);
        set_error(st, SESSION_DB, message);
        if (has_cb) session_vtable->free(handle);
        obj_release(stored);
    } else {
        u = obj_new(sizeof(MailUserSession), mail_user_session_destroy);
        u->session = obj_retain(s);
        u->stored = stored;
        u->cb = handle;
        u->has_cb = has_cb;
    }
    obj_release(s);
    return u;
}
