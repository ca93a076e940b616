/*
 * Stand-in for the native mail core: a signed-in user's session, working on the files in
 * `<userDir>/<user id>/`; the mail servers are not rebuilt, so events come from those files.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "mailcore.h"

void mail_user_session_destroy(Obj *o) {
    MailUserSession *u = (MailUserSession *)o;
    if (u->has_cb) session_vtable->free(u->cb);
    obj_release(u->stored);
    obj_release(u->session);
    free(u->labels_seen);
    free(u);
}

void *uniffi_proton_mail_uniffi_fn_clone_mailusersession(void *p, RustCallStatus *st) { (void)st; return obj_retain(p); }
void uniffi_proton_mail_uniffi_fn_free_mailusersession(void *p, RustCallStatus *st) { (void)st; obj_release(p); }

static uint64_t done(void *u, RustCallStatus st) {
    obj_release(u);
    return future_new(st, (RustBuffer){ 0 }, NULL);
}

/* Loads the labels and tells every live query; with `changed_only`, only when the file changed. */
static void load_and_notify(MailUserSession *u, int changed_only) {
    char *path = user_path(u, "labels");
    char *text = read_file(path);
    free(path);
    if (!text) text = strdup("");
    if (changed_only && u->labels_seen && strcmp(text, u->labels_seen) == 0) {
        free(text);
        return;
    }
    free(u->labels_seen);
    u->labels_seen = text;
    lock();
    size_t n = 0;
    for (LiveQuery *q = u->queries; q; q = q->next) n++;
    uint64_t *handles = malloc((n + 1) * sizeof *handles);
    n = 0;
    for (LiveQuery *q = u->queries; q; q = q->next) handles[n++] = q->cb;
    unlock();
    for (size_t i = 0; i < n; i++) {
        RustCallStatus cb = { 0 };
        updated_vtable->updated(handles[i], unused_return, &cb);
        ignore_status(&cb);
    }
    free(handles);
}

uint64_t uniffi_proton_mail_uniffi_fn_method_mailusersession_initialize(MailUserSession *u, uint64_t cb) {
    /* USER, MAIL_SETTINGS, ADDRESSES, EVENTS, LABELS, COUNTERS, FINISHED */
    for (uint32_t stage = 1; stage <= 7; stage++) {
        Writer w = { 0 };
        w_u32(&w, stage);
        RustCallStatus st = { 0 };
        stage_vtable->stage(cb, w_finish(&w), unused_return, &st);
        ignore_status(&st);
        if (stage == 5) load_and_notify(u, 0);
    }
    stage_vtable->free(cb);
    return done(u, (RustCallStatus){ 0 });
}

static void live_query_destroy(Obj *o) {
    LiveQuery *q = (LiveQuery *)o;
    for (LiveQuery **p = &q->user->queries; *p; p = &(*p)->next) {
        if (*p == q) {
            *p = q->next;
            break;
        }
    }
    updated_vtable->free(q->cb);
    obj_release(q->user);
    free(q);
}

/* Each live query is told at every load of the labels, whichever type it watches. */
static void *new_query(MailUserSession *u, uint64_t cb) {
    LiveQuery *q = obj_new(sizeof(LiveQuery), live_query_destroy);
    q->user = u;
    q->cb = cb;
    lock();
    q->next = u->queries;
    u->queries = q;
    unlock();
    return q;
}

void *uniffi_proton_mail_uniffi_fn_method_mailusersession_new_system_labels_observed_query(MailUserSession *u, uint64_t cb, RustCallStatus *st) { (void)st; return new_query(u, cb); }
void *uniffi_proton_mail_uniffi_fn_method_mailusersession_new_folder_labels_observed_query(MailUserSession *u, uint64_t cb, RustCallStatus *st) { (void)st; return new_query(u, cb); }
void *uniffi_proton_mail_uniffi_fn_method_mailusersession_new_label_labels_observed_query(MailUserSession *u, uint64_t cb, RustCallStatus *st) { (void)st; return new_query(u, cb); }
void *uniffi_proton_mail_uniffi_fn_clone_maillabelslivequery(void *p, RustCallStatus *st) { (void)st; return obj_retain(p); }
void uniffi_proton_mail_uniffi_fn_free_maillabelslivequery(void *p, RustCallStatus *st) { (void)st; obj_release(p); }

/* The file `settings` holds name=value lines for displayName and signature; the rest are defaults. */
RustBuffer uniffi_proton_mail_uniffi_fn_method_mailusersession_mail_settings(MailUserSession *u, RustCallStatus *st) {
    (void)st;
    char *path = user_path(u, "settings");
    char *text = read_file(path);
    free(path);
    const char *display_name = "", *signature = "";
    for (char *save = NULL, *line = text ? strtok_r(text, "\n", &save) : NULL; line; line = strtok_r(NULL, "\n", &save)) {
        char *eq = strchr(line, '=');
        if (!eq) continue;
        *eq = 0;
        if (strcmp(line, "displayName") == 0) display_name = eq + 1;
        if (strcmp(line, "signature") == 0) signature = eq + 1;
    }
    Writer w = { 0 };
    w_str(&w, display_name);
    w_str(&w, signature);
    w_str(&w, "");          /* theme */
    w_u8(&w, 1);            /* autoSaveContacts */
    w_u32(&w, 1);           /* composerMode NORMAL */
    w_u32(&w, 1);           /* messageButtons READ_FIRST */
    w_u32(&w, 1);           /* showImages NONE */
    w_u32(&w, 1);           /* showMoved NONE */
    w_u8(&w, 0);            /* autoDeleteSpamAndTrashDays */
    w_u32(&w, 1);           /* almostAllMail ALL_MAIL */
    w_u8(&w, 0);            /* nextMessageOnMove */
    w_u32(&w, 1);           /* viewMode CONVERSATIONS */
    w_u32(&w, 1);           /* viewLayout COLUMN */
    w_u32(&w, 1);           /* swipeLeft TRASH */
    w_u32(&w, 4);           /* swipeRight ARCHIVE */
    w_u8(&w, 0);            /* shortcuts */
    w_u32(&w, 1);           /* pmSignature DISABLED */
    w_u8(&w, 0);            /* pmSignatureReferralLink */
    w_u32(&w, 0);           /* imageProxy */
    w_u32(&w, 50);          /* numMessagePerPage */
    w_str(&w, "text/html"); /* draftMimeType */
    w_str(&w, "text/html"); /* receiveMimeType */
    w_str(&w, "text/html"); /* showMimeType */
    w_u8(&w, 0);            /* enableFolderColor */
    w_u8(&w, 0);            /* inheritParentFolderColor */
    w_u8(&w, 0);            /* submissionAccess */
    w_u32(&w, 1);           /* rightToLeft LEFT_TO_RIGHT */
    w_u8(&w, 0);            /* attachPublicKey */
    w_u8(&w, 0);            /* sign */
    w_u32(&w, 1);           /* pgpScheme INLINE */
    w_u8(&w, 0);            /* promptPin */
    w_u8(&w, 0);            /* stickyLabels */
    w_u8(&w, 1);            /* confirmLink */
    w_u32(&w, 0);           /* delaySendSeconds */
    w_u8(&w, 0);            /* fontFace */
    w_u8(&w, 0);            /* spamAction */
    w_u8(&w, 0);            /* blockSenderConfirmation */
    w_u8(&w, 0);            /* mobileSettings */
    w_u8(&w, 0);            /* hideRemoteImages */
    w_u8(&w, 0);            /* hideSenderImages */
    free(text);
    obj_release(u);
    return w_finish(&w);
}

/* An SVG square showing the first letter of the sender's address, upper case. */
static void write_image(Writer *w, const char *address, uint32_t size, int dark) {
    char letter[8] = "?";
    if (*address) {
        size_t n = 1;
        while (n < 4 && ((unsigned char)address[n] & 0xC0) == 0x80) n++;
        memcpy(letter, address, n);
        letter[n] = 0;
        if (letter[0] >= 'a' && letter[0] <= 'z') letter[0] -= 'a' - 'A';
    }
    char svg[512];
    int n = snprintf(svg, sizeof svg,
        "<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%u\" height=\"%u\">"
        "<rect width=\"%u\" height=\"%u\" fill=\"%s\"/>"
        "<text x=\"50%%\" y=\"50%%\" text-anchor=\"middle\" dominant-baseline=\"central\" fill=\"%s\">%s</text></svg>",
        size, size, size, size, dark ? "#1c1b24" : "#ffffff", dark ? "#ffffff" : "#1c1b24", letter);
    w_bytes(w, svg, (size_t)n);
}

static uint64_t images(MailUserSession *u, RustBuffer senders, int many, RustBuffer size, RustBuffer mode, RustBuffer format) {
    Reader r = { size.data, size.len };
    uint32_t px = r_u8(&r) ? r_u32(&r) : 32;
    r = (Reader){ mode.data, mode.len };
    char *mode_name = r_u8(&r) ? r_str(&r) : NULL;
    r = (Reader){ format.data, format.len };
    char *format_name = r_u8(&r) ? r_str(&r) : NULL;
    RustCallStatus st = { 0 };
    RustBuffer value = { 0 };
    char message[256];
    if (mode_name && strcmp(mode_name, "light") != 0 && strcmp(mode_name, "dark") != 0) {
        snprintf(message, sizeof message, "unknown image mode %s", mode_name);
        set_error(&st, SESSION_INVALID_IMAGE_MODE, message);
    } else if (format_name && strcmp(format_name, "svg") != 0) {
        snprintf(message, sizeof message, "unsupported image format %s", format_name);
        set_error(&st, SESSION_OTHER, message);
    } else {
        int dark = mode_name && strcmp(mode_name, "dark") == 0;
        Writer svg = { 0 };
        r = (Reader){ senders.data, senders.len };
        uint32_t count = many ? r_u32(&r) : 1;
        for (uint32_t i = 0; i < count; i++) {
            char *address = r_str(&r), *name = r_str(&r);
            write_image(&svg, address, px, dark);
            free(address);
            free(name);
        }
        Writer w = { 0 };
        w_u32(&w, (uint32_t)svg.len);
        w_bytes(&w, svg.data ? (const char *)svg.data : "", svg.len);
        free(svg.data);
        value = w_finish(&w);
    }
    free(mode_name);
    free(format_name);
    rb_free(senders);
    rb_free(size);
    rb_free(mode);
    rb_free(format);
    obj_release(u);
    return future_new(st, value, NULL);
}

uint64_t uniffi_proton_mail_uniffi_fn_method_mailusersession_image_for_sender(MailUserSession *u, RustBuffer sender,
        RustBuffer size, RustBuffer mode, RustBuffer format) {
    return images(u, sender, 0, size, mode, format);
}

uint64_t uniffi_proton_mail_uniffi_fn_method_mailusersession_image_for_senders(MailUserSession *u, RustBuffer senders,
        RustBuffer size, RustBuffer mode, RustBuffer format) {
    return images(u, senders, 1, size, mode, format);
}

/* The file `actions` holds the pending actions, one a line; `all` runs every one, else the first. */
static uint64_t pending_actions(MailUserSession *u, int all) {
    RustCallStatus st = { 0 };
    if (!u->session->online) {
        set_error(&st, SESSION_ACTION_QUEUE, "network is offline");
        return done(u, st);
    }
    char *path = user_path(u, "actions");
    char *text = read_file(path);
    if (text) {
        char *rest = strchr(text, '\n');
        write_file(path, all || !rest ? "" : rest + 1);
    }
    free(text);
    free(path);
    return done(u, st);
}

uint64_t uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_action(MailUserSession *u) { return pending_actions(u, 0); }
uint64_t uniffi_proton_mail_uniffi_fn_method_mailusersession_execute_pending_actions(MailUserSession *u) { return pending_actions(u, 1); }

uint64_t uniffi_proton_mail_uniffi_fn_method_mailusersession_poll_events(MailUserSession *u) {
    RustCallStatus st = { 0 };
    if (!u->session->online) {
        if (u->has_cb) {
            Writer w = { 0 };
            w_u32(&w, SESSION_ERROR_NETWORK);
            RustCallStatus cb = { 0 };
            session_vtable->error(u->cb, w_finish(&w), unused_return, &cb);
            ignore_status(&cb);
        }
        Writer w = { 0 };
        w_u32(&w, EVENT_LOOP_PROVIDER);
        w_str(&w, "network is offline");
        st.code = 1;
        st.error_buf = w_finish(&w);
    } else {
        load_and_notify(u, 1);
    }
    return done(u, st);
}

/* Removes the session from the store; the keychain's key goes with the last session. */
uint64_t uniffi_proton_mail_uniffi_fn_method_mailusersession_logout(MailUserSession *u) {
    char *path = session_store_path(u->session);
    char *text = read_file(path);
    Writer kept = { 0 };
    for (char *save = NULL, *line = text ? strtok_r(text, "\n", &save) : NULL; line; line = strtok_r(NULL, "\n", &save)) {
        size_t id_len = strcspn(line, "\t");
        if (id_len == strlen(u->stored->session_id) && strncmp(line, u->stored->session_id, id_len) == 0) continue;
        w_bytes(&kept, line, strlen(line));
        w_u8(&kept, '\n');
    }
    int none_left = kept.len == 0;
    w_u8(&kept, 0);
    if (text) write_file(path, (char *)kept.data);
    free(kept.data);
    free(text);
    free(path);
    RustCallStatus cb = { 0 };
    if (u->has_cb) {
        session_vtable->deleted(u->cb, unused_return, &cb);
        ignore_status(&cb);
    }
    if (none_left) {
        cb = (RustCallStatus){ 0 };
        keychain_vtable->del(u->session->keychain, unused_return, &cb);
        ignore_status(&cb);
    }
    return done(u, (RustCallStatus){ 0 });
}
