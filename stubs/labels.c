/*
 * Stand-in for the native mail core: a user's labels, read from the file `labels` in the user's
 * folder, one label a line, tab-separated: local id, remote id, parent local id (empty for none),
 * name, colour, type (system, folder or label), order.
 */
#include <stdlib.h>
#include <string.h>

#include "mailcore.h"

char *user_path(MailUserSession *u, const char *file) {
    size_t n = strlen(u->session->user_dir) + strlen(u->stored->user_id) + strlen(file) + 3;
    char *path = malloc(n);
    strcpy(path, u->session->user_dir);
    strcat(path, "/");
    strcat(path, u->stored->user_id);
    strcat(path, "/");
    strcat(path, file);
    return path;
}

static int label_type(const char *name) {
    if (strcmp(name, "system") == 0) return LABEL_TYPE_SYSTEM;
    if (strcmp(name, "folder") == 0) return LABEL_TYPE_FOLDER;
    return LABEL_TYPE_LABEL;
}

static int by_order(const void *a, const void *b) {
    const Label *x = a, *y = b;
    if (x->order != y->order) return x->order < y->order ? -1 : 1;
    return x->id < y->id ? -1 : x->id > y->id;
}

/* Reads the labels, sorted by order; no file means none. */
size_t load_labels(MailUserSession *u, Label **out) {
    char *path = user_path(u, "labels");
    char *text = read_file(path);
    free(path);
    size_t n = 0;
    *out = NULL;
    for (char *save = NULL, *line = text ? strtok_r(text, "\n", &save) : NULL; line; line = strtok_r(NULL, "\n", &save)) {
        Label l = { 0 };
        l.id = strtoull(field(&line), NULL, 10);
        l.rid = strdup(field(&line));
        char *parent = field(&line);
        if ((l.has_parent = *parent != 0)) l.parent = strtoull(parent, NULL, 10);
        l.name = strdup(field(&line));
        l.color = strdup(field(&line));
        l.type = label_type(field(&line));
        l.order = (uint32_t)strtoul(field(&line), NULL, 10);
        *out = realloc(*out, (n + 1) * sizeof **out);
        (*out)[n++] = l;
    }
    free(text);
    if (n) qsort(*out, n, sizeof **out, by_order);
    return n;
}

void free_labels(Label *labels, size_t n) {
    for (size_t i = 0; i < n; i++) {
        free(labels[i].rid);
        free(labels[i].name);
        free(labels[i].color);
    }
    free(labels);
}

static Label *find_label(Label *labels, size_t n, uint64_t id) {
    for (size_t i = 0; i < n; i++) {
        if (labels[i].id == id) return &labels[i];
    }
    return NULL;
}

/* A label's path: the names from the top folder down, joined by "/". */
static void write_path(Writer *w, Label *labels, size_t n, Label *l, size_t depth) {
    Label *parent = l->has_parent && depth < n ? find_label(labels, n, l->parent) : NULL;
    if (parent) {
        write_path(w, labels, n, parent, depth + 1);
        w_bytes(w, "/", 1);
    }
    w_bytes(w, l->name, strlen(l->name));
}

/* One LocalLabel record. */
static void write_label(Writer *w, Label *labels, size_t n, Label *l) {
    w_u64(w, l->id);
    w_opt_str(w, *l->rid ? l->rid : NULL);
    w_u8(w, (uint8_t)l->has_parent);
    if (l->has_parent) w_u64(w, l->parent);
    w_str(w, l->name);
    Writer path = { 0 };
    write_path(&path, labels, n, l, 0);
    w_u8(&path, 0);
    w_opt_str(w, (char *)path.data);
    free(path.data);
    w_str(w, l->color);
    w_u32(w, (uint32_t)l->type);
    w_u32(w, l->order);
    w_u8(w, 1); /* notify */
    w_u8(w, 0); /* expanded */
    w_u8(w, 0); /* sticky */
}

static RustBuffer labels_of(MailUserSession *u, int type_a, int type_b) {
    Label *labels;
    size_t n = load_labels(u, &labels), count = 0;
    for (size_t i = 0; i < n; i++) count += labels[i].type == type_a || labels[i].type == type_b;
    Writer w = { 0 };
    w_u32(&w, (uint32_t)count);
    for (size_t i = 0; i < n; i++) {
        if (labels[i].type == type_a || labels[i].type == type_b) write_label(&w, labels, n, &labels[i]);
    }
    free_labels(labels, n);
    obj_release(u);
    return w_finish(&w);
}

RustBuffer uniffi_proton_mail_uniffi_fn_method_mailusersession_applicable_labels(MailUserSession *u, RustCallStatus *st) {
    (void)st;
    return labels_of(u, LABEL_TYPE_LABEL, LABEL_TYPE_LABEL);
}

RustBuffer uniffi_proton_mail_uniffi_fn_method_mailusersession_movable_folders(MailUserSession *u, RustCallStatus *st) {
    (void)st;
    return labels_of(u, LABEL_TYPE_SYSTEM, LABEL_TYPE_FOLDER);
}
