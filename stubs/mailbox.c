/*
 * Stand-in for the native mail core: a mailbox is one label of the user's labels file, opened by
 * its local id, its remote id, or as the system label named Inbox.
 */
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#include "mailcore.h"

typedef struct { Obj base; MailUserSession *user; uint64_t label_id; } Mailbox;

static void mailbox_destroy(Obj *o) {
    Mailbox *m = (Mailbox *)o;
    obj_release(m->user);
    free(m);
}

void *uniffi_proton_mail_uniffi_fn_clone_mailbox(void *p, RustCallStatus *st) { (void)st; return obj_retain(p); }
void uniffi_proton_mail_uniffi_fn_free_mailbox(void *p, RustCallStatus *st) { (void)st; obj_release(p); }

/* Opens the first label that `match` accepts, or fails with `tag`; takes the user session's reference. */
static uint64_t open_mailbox(MailUserSession *u, int (*match)(Label *, const void *), const void *key,
        int32_t tag, const char *message) {
    Label *labels;
    size_t n = load_labels(u, &labels);
    Label *found = NULL;
    for (size_t i = 0; i < n && !found; i++) {
        if (match(&labels[i], key)) found = &labels[i];
    }
    RustCallStatus st = { 0 };
    Mailbox *m = NULL;
    if (found) {
        m = obj_new(sizeof(Mailbox), mailbox_destroy);
        m->user = u;
        m->label_id = found->id;
    } else {
        set_error(&st, tag, message);
        obj_release(u);
    }
    free_labels(labels, n);
    return future_new(st, (RustBuffer){ 0 }, m);
}

static int is_inbox(Label *l, const void *key) {
    (void)key;
    return l->type == LABEL_TYPE_SYSTEM && strcmp(l->name, "Inbox") == 0;
}

static int has_local_id(Label *l, const void *key) { return l->id == *(const uint64_t *)key; }
static int has_remote_id(Label *l, const void *key) { return *l->rid && strcmp(l->rid, key) == 0; }

uint64_t uniffi_proton_mail_uniffi_fn_constructor_mailbox_inbox(MailUserSession *u) {
    return open_mailbox(u, is_inbox, NULL, MAILBOX_LABEL_NOT_FOUND, "no system label named Inbox");
}

uint64_t uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_local_id(MailUserSession *u, uint64_t local_id) {
    char message[64];
    snprintf(message, sizeof message, "no label with local id %llu", (unsigned long long)local_id);
    return open_mailbox(u, has_local_id, &local_id, MAILBOX_LABEL_NOT_FOUND, message);
}

uint64_t uniffi_proton_mail_uniffi_fn_constructor_mailbox_with_remote_id(MailUserSession *u, RustBuffer remote_id) {
    char *rid = rb_to_str(remote_id);
    char message[512];
    snprintf(message, sizeof message, "no label with remote id %s", rid);
    uint64_t future = open_mailbox(u, has_remote_id, rid, MAILBOX_REMOTE_LABEL_NOT_FOUND, message);
    free(rid);
    return future;
}
